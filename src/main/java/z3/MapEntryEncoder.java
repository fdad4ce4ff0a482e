package z3;

import java.io.IOException;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Encodes one entry of a map field for the protobuf encoder e_2 (its field i): the key under tag 1
 * (e_2.g) and the value under tag 2 (e_2.h), as protobuf writes map entries.
 */
public final class MapEntryEncoder implements ObjectEncoder<Map.Entry> {
    @Override
    public void encode(Map.Entry entry, ObjectEncoderContext context) throws IOException {
        context.add(e_2.g, entry.getKey());
        context.add(e_2.h, entry.getValue());
    }
}
