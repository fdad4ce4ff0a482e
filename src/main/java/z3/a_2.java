/*
 * Runtime instance of the Protobuf annotation that carries a chosen tag and always DEFAULT int
 * encoding; e_2 reads it back through FieldDescriptor.getProperty to find a field's tag.
 */
package z3;

import java.lang.annotation.Annotation;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public final class a_2 implements Protobuf {
    public final int a;

    public a_2(int tag) {
        this.a = tag;
    }

    @Override
    public int tag() {
        return this.a;
    }

    @Override
    public IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matches any Protobuf instance, real annotations included, that has the same tag and
        // DEFAULT encoding.
        return (obj instanceof Protobuf) && this.a == ((Protobuf) obj).tag() && IntEncoding.DEFAULT.equals(((Protobuf) obj).intEncoding());
    }

    @Override
    public int hashCode() {
        // Combines the tag and the encoding, each XORed with a fixed constant, so equal instances
        // hash alike.
        return (0xde0d66 ^ this.a) + (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override
    public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.a + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}
