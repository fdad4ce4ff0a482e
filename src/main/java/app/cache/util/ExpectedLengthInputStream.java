/*
 * Wraps a stream and counts the bytes read through it, so that reaching the end early throws an
 * IOException. Each read passes its result to addBytesRead, which adds positive counts and checks
 * the total once a negative end marker arrives.
 */
package app.cache.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
	public final long expectedLength;
	public int bytesRead;


	public ExpectedLengthInputStream(InputStream inputStream, long expectedLength) {
		super(inputStream);
		this.expectedLength = expectedLength;
	}

	@Override
	public final synchronized int available() throws IOException {
		// Reports the larger of the bytes still expected and what the wrapped stream has ready;
		// for example, expected 100, read 40 and 10 buffered gives 60.
		return (int) Math.max(expectedLength - bytesRead, in.available());
	}

	// A negative length marks the end of the stream; fails if fewer bytes than expected were read.
	public final void addBytesRead(int length) throws IOException {
		if (length < 0) {
			if (expectedLength - bytesRead > 0) {
				throw new IOException("Failed to read all expected data"
						+ ", expected: " + expectedLength + ", but read: " + bytesRead);
			}
			return;
		}
		bytesRead += length;
	}

	@Override
	public final synchronized int read() throws IOException {
		int result = super.read();
		addBytesRead(result >= 0 ? 1 : -1);
		return result;
	}

	@Override
	public final int read(byte[] buffer) throws IOException {
		return read(buffer, 0, buffer.length);
	}

	@Override
	public final synchronized int read(byte[] buffer, int offset, int length) throws IOException {
		int result = super.read(buffer, offset, length);
		addBytesRead(result);
		return result;
	}
}
