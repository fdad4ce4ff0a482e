package z3;

import java.io.IOException;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;

/**
 * The context a value encoder writes into, for the protobuf encoder e_2: one value under field c,
 * skipping a default value when b is set. e_2 resets a, b and c before each use.
 */
public final class g_2 implements ValueEncoderContext {
    /** Whether a value was written since the last reset. */
    public boolean a;
    public boolean b;
    public FieldDescriptor c;
    public final e_2 d;

    public g_2(e_2 encoder) {
        this.d = encoder;
    }

    private void check() {
        if (this.a) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.a = true;
    }

    @Override
    public ValueEncoderContext add(String value) throws IOException {
        check();
        this.d.c(this.c, value, this.b);
        return this;
    }

    @Override
    public ValueEncoderContext add(float value) throws IOException {
        check();
        this.d.c(this.c, Float.valueOf(value), this.b);
        return this;
    }

    @Override
    public ValueEncoderContext add(double value) throws IOException {
        check();
        this.d.c(this.c, Double.valueOf(value), this.b);
        return this;
    }

    @Override
    public ValueEncoderContext add(int value) throws IOException {
        check();
        this.d.b(this.c, value, this.b);
        return this;
    }

    @Override
    public ValueEncoderContext add(long value) throws IOException {
        check();
        this.d.c(this.c, Long.valueOf(value), this.b);
        return this;
    }

    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        check();
        this.d.b(this.c, value ? 1 : 0, this.b);
        return this;
    }

    @Override
    public ValueEncoderContext add(byte[] value) throws IOException {
        check();
        this.d.c(this.c, value, this.b);
        return this;
    }
}
