/*
 * Writes objects in protobuf wire format to an OutputStream through Firebase's
 * ObjectEncoderContext. Each field is a key (tag shifted left 3, ORed with the wire type) followed
 * by a payload: varints from g and h, 8 or 4 little-endian bytes for double and float, and a
 * length prefix for strings, byte arrays and nested objects. Nested objects go through e, which
 * runs their encoder twice, first to a side stream to learn the length and then to the real
 * stream. Encoders are looked up by exact class in b, then c, then enum handling, then the
 * fallback d.
 */
package z3;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.firebase.encoders.proto.Protobuf;

public final class e_2 implements ObjectEncoderContext {
    public static final Charset f = Charset.forName("UTF-8");
    public static final FieldDescriptor g;
    public static final FieldDescriptor h;
    public static final ObjectEncoder i;
    /**
     * One g_2 serves every ValueEncoder call; c overwrites its a, b and c fields before each use.
     */
    public final g_2 e;
    /**
     * The stream being written; e swaps it temporarily, so every write must read this field rather
     * than a saved reference.
     */
    public OutputStream a;
    /**
     * Keyed by exact class via getClass, so a subclass finds no entry for its parent's encoder.
     */
    public final HashMap b;
    public final HashMap c;
    public final ObjectEncoder d;

    // Descriptors and encoder used for map entries: key has tag 1, value has tag 2.
    static {
        a_2 keyTag = new a_2(1);
        g = FieldDescriptor.builder("key").withProperty(keyTag).build();
        a_2 valueTag = new a_2(2);
        h = FieldDescriptor.builder("value").withProperty(valueTag).build();
        i = new MapEntryEncoder();
    }

    public e_2(ByteArrayOutputStream bufSize, HashMap map, HashMap map2, ObjectEncoder defValueEncoder) {
        this.e = new g_2(this);
        this.a = bufSize;
        this.b = map;
        this.c = map2;
        this.d = defValueEncoder;
    }

    /**
     * Looks up the field tag and throws EncodingException when the descriptor has no Protobuf entry.
     */
    public static int f(FieldDescriptor fd) {
        Protobuf protobuf = fd.getProperty(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return protobuf.tag();
    }

    /**
     * This overload has no skipDefault choice, so 0 is always omitted; otherwise it writes wire
     * type 0 through h, e.g. tag 3 with value 300 gives bytes 24, 172, 2.
     */
    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        if (value == 0) {
            return this;
        }
        Protobuf protobuf = field.getProperty(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        g((protobuf.tag() << 3) | 0);
        h(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        c(field, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
        c(field, Double.valueOf(value), true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, float value) throws IOException {
        c(field, Float.valueOf(value), true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        b(field, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        // false maps to 0 and, like an int 0, is dropped by b's skipDefault check.
        b(field, value ? 1 : 0, true);
        return this;
    }

    // A field named only by a string has no @Protobuf tag, so a non-default value throws.
    @Override
    public final ObjectEncoderContext add(String name, Object value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, double value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, int value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, long value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, boolean value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    /** Writes value's fields into the current message, with no key or length of its own. */
    @Override
    public final ObjectEncoderContext inline(Object value) throws IOException {
        // A null value writes nothing; an unregistered class throws instead of falling back to d.
        if (value == null) {
            return this;
        }
        ObjectEncoder objectEncoder = (ObjectEncoder) this.b.get(value.getClass());
        if (objectEncoder == null) {
            throw new EncodingException("No encoder for " + value.getClass());
        }
        objectEncoder.encode(value, this);
        return this;
    }

    @Override
    public final ObjectEncoderContext nested(String name) throws IOException {
        return nested(FieldDescriptor.of(name));
    }

    @Override
    public final ObjectEncoderContext nested(FieldDescriptor field) throws IOException {
        throw new EncodingException("nested() is not implemented for protobuf encoding.");
    }

    /**
     * Dispatches on runtime type; skipDefault true drops empty strings, empty byte arrays, zero
     * numbers and zero-length nested objects, while false, used for collection elements and map
     * entries, writes them so each element keeps its place.
     */
    public final void c(FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        if (value == null) {
            return;
        }
        // UTF-8 text goes out as wire type 2 with the byte count, not the char count, as prefix:
        // "é" gives length 2.
        if (value instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) value;
            if (!skipDefault || charSequence.length() != 0) {
                g(f(field) << 3 | 2);
                byte[] bytes = charSequence.toString().getBytes(f);
                g(bytes.length);
                this.a.write(bytes);
                return;
            }
        } else {
            // Each element becomes its own field with the same tag; an empty collection writes
            // nothing.
            if (value instanceof Collection) {
                Iterator it = ((Collection) value).iterator();
                while (it.hasNext()) {
                    c(field, it.next(), false);
                }
                return;
            }
            // Each entry becomes a length-delimited message under this field's tag, encoded by the
            // static MapEntryEncoder.
            if (value instanceof Map) {
                Iterator it2 = ((Map) value).entrySet().iterator();
                while (it2.hasNext()) {
                    e(i, field, (Map.Entry) it2.next(), false);
                }
                return;
            }
            // Double and Float must be tested before Number, since both are Numbers; doubles use
            // wire type 1, floats wire type 5.
            if (value instanceof Double) {
                double doubleValue = ((Double) value).doubleValue();
                if (skipDefault && doubleValue == 0.0d) {
                    return;
                }
                g(f(field) << 3 | 1);
                this.a.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
                return;
            }
            if (value instanceof Float) {
                float floatValue = ((Float) value).floatValue();
                if (skipDefault && floatValue == 0.0f) {
                    return;
                }
                g(f(field) << 3 | 5);
                this.a.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                return;
            }
            // Remaining Numbers are widened with longValue and written by h, so a negative value
            // takes ten bytes.
            if (value instanceof Number) {
                long longValue = ((Number) value).longValue();
                if (skipDefault && longValue == 0) {
                    return;
                }
                Protobuf protobuf = field.getProperty(Protobuf.class);
                if (protobuf == null) {
                    throw new EncodingException("Field has no @Protobuf config");
                }
                g((protobuf.tag() << 3) | 0);
                h(longValue);
                return;
            }
            if (value instanceof Boolean) {
                b(field, ((Boolean) value).booleanValue() ? 1 : 0, skipDefault);
                return;
            }
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                if (!skipDefault || bytes.length != 0) {
                    g(f(field) << 3 | 2);
                    g(bytes.length);
                    this.a.write(bytes);
                    return;
                }
            } else {
                // ObjectEncoder registrations win over ValueEncoder ones, which win over enum
                // handling; only unmatched values reach d.
                ObjectEncoder objectEncoder = (ObjectEncoder) this.b.get(value.getClass());
                if (objectEncoder != null) {
                    e(objectEncoder, field, value, skipDefault);
                    return;
                }
                ValueEncoder valueEncoder = (ValueEncoder) this.c.get(value.getClass());
                if (valueEncoder != null) {
                    g_2 valueEncoderContext = this.e;
                    valueEncoderContext.a = false;
                    valueEncoderContext.c = field;
                    valueEncoderContext.b = skipDefault;
                    valueEncoder.encode(value, valueEncoderContext);
                    return;
                }
                // ProtoEnum uses getNumber and a plain Enum its ordinal; both pass skipDefault
                // true even inside a collection, so a 0 there writes nothing.
                if (value instanceof ProtoEnum) {
                    b(field, ((ProtoEnum) value).getNumber(), true);
                    return;
                }
                if (value instanceof Enum) {
                    b(field, ((Enum) value).ordinal(), true);
                    return;
                }
                e(this.d, field, value, skipDefault);
                return;
            }
        }
    }

    public final void b(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        Protobuf protobuf = field.getProperty(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        g((protobuf.tag() << 3) | 0);
        g(value);
    }

    /**
     * Points a at a fresh b_2 while the encoder runs, takes the value left in that stream's a
     * field as the length prefix, then encodes the object again into the restored stream; both
     * runs must produce the same bytes.
     */
    public final void e(ObjectEncoder encoder, FieldDescriptor field, Object obj, boolean skipDefault) throws IOException {
        b_2 lengthCountingStream = new b_2();
        lengthCountingStream.a = 0L;
        long length;
        try {
            OutputStream outputStream = this.a;
            this.a = lengthCountingStream;
            try {
                encoder.encode(obj, this);
            } finally {
                // Restoring in finally keeps later writes on the real stream even when the first
                // run throws.
                this.a = outputStream;
            }
            length = lengthCountingStream.a;
        } catch (Throwable th) {
            try {
                lengthCountingStream.close();
            } catch (Throwable suppressed) {
                th.addSuppressed(suppressed);
            }
            throw th;
        }
        lengthCountingStream.close();
        // With skipDefault true an object whose first run yields length 0 is omitted, key
        // included.
        if (skipDefault && length == 0) {
            return;
        }
        g(f(field) << 3 | 2);
        h(length);
        encoder.encode(obj, this);
    }

    /**
     * Base-128 varint, low seven bits first, high bit set on every byte but the last: 300 becomes
     * 172, 2. The unsigned shift ends the loop, so a negative int takes five bytes.
     */
    public final void g(int value) throws IOException {
        while ((value & (-128)) != 0) {
            this.a.write((value & 127) | 128);
            value >>>= 7;
        }
        this.a.write(value & 127);
    }

    /**
     * Same scheme for long; a negative value takes ten bytes because all 64 bits are shifted
     * through.
     */
    public final void h(long bits) throws IOException {
        while (((-128) & bits) != 0) {
            this.a.write((((int) bits) & 127) | 128);
            bits >>>= 7;
        }
        this.a.write(((int) bits) & 127);
    }
}
