package z3;

import java.io.OutputStream;

/**
 * The protobuf encoder's length counter (e_2.e): an output stream that keeps no bytes and counts in
 * a how many were written, so a nested message's length can be known before it is written.
 */
public final class b_2 extends OutputStream {
    public long a;

    @Override
    public void write(int b) {
        this.a++;
    }

    @Override
    public void write(byte[] b) {
        this.a += b.length;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.a += len;
    }
}
