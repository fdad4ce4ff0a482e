package z3;

import java.lang.annotation.Annotation;

/**
 * Annotation instance that carries only the field tag. The encoder reads the tag from here and
 * shifts it left by three to form each field key.
 */
public final class a_2 implements d_2 {
    public final int a;

    public a_2(int tag) {
        this.a = tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return d_2.class;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof d_2) && this.a == ((a_2) obj).a && c_2.DEFAULT.equals(c_2.DEFAULT);
    }

    @Override
    public int hashCode() {
        // The hash depends only on the tag, because the encoding part is always DEFAULT.
        return (0xde0d66 ^ this.a) + (c_2.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override
    public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.a + "intEncoding=" + c_2.DEFAULT + ")";
    }
}
