/*
 * Gives direct access to the stream's internal array without copying; only the first size() bytes
 * hold written data.
 */
package app.io;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
    public ExposedByteArrayOutputStream(int i) {
        super(i);
    }

    public final byte[] getBuffer() {
        byte[] buf = this.buf;
        return buf;
    }
}
