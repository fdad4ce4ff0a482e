package normalize;

import java.nio.ByteBuffer;

/** The binary data of one normalization (.nrm) file, once loaded. */
public final class NormalizerData {
    public byte[] data;

    public NormalizerData load(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        this.data = bytes;
        return this;
    }
}
