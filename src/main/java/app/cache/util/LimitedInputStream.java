/*
 * Enforces a mark's read limit on a wrapped RecycledInputStream. After mark, reads and skips are
 * cut to the bytes left in limit and report end of stream once it reaches zero; reset lifts the
 * restriction. clampToLimit decides how much each call may take, and consumeLimit subtracts what
 * was taken.
 */
package app.cache.util;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
	// Bytes left before the mark limit; Integer.MIN_VALUE means no limit.
	public int limit;


	public LimitedInputStream(RecycledInputStream inputStream) {
		super(inputStream);
		this.limit = Integer.MIN_VALUE;
	}

	@Override
	public final int available() throws IOException {
		int remaining = this.limit;
		if (remaining == Integer.MIN_VALUE) {
			return super.available();
		}
		return Math.min(remaining, super.available());
	}

	/**
	 * Returns -1 when nothing remains, otherwise the smaller of the request and the remainder;
	 * with limit 5, a request of 8 becomes 5 and a request of 3 stays 3.
	 */
	public final long clampToLimit(long requested) {
		int remaining = this.limit;
		if (remaining == 0) {
			return -1L;
		}
		return (remaining == Integer.MIN_VALUE || requested <= remaining) ? requested : remaining;
	}

	public final void consumeLimit(long consumed) {
		int remaining = this.limit;
		// A count of -1 means the wrapped stream hit its end, so nothing is subtracted.
		if (remaining == Integer.MIN_VALUE || consumed == -1) {
			return;
		}
		this.limit = (int) (remaining - consumed);
	}

	@Override
	public final synchronized void mark(int readLimit) {
		super.mark(readLimit);
		this.limit = readLimit;
	}

	@Override
	public final int read() throws IOException {
		if (clampToLimit(1L) == -1) {
			return -1;
		}
		int read = super.read();
		consumeLimit(1L);
		return read;
	}

	@Override
	public final synchronized void reset() throws IOException {
		super.reset();
		this.limit = Integer.MIN_VALUE;
	}

	@Override
	public final long skip(long byteCount) throws IOException {
		long clamped = clampToLimit(byteCount);
		if (clamped == -1) {
			return 0L;
		}
		long skip = super.skip(clamped);
		consumeLimit(skip);
		return skip;
	}

	@Override
	public final int read(byte[] buffer, int offset, int length) throws IOException {
		int clamped = (int) clampToLimit(length);
		if (clamped == -1) {
			return -1;
		}
		int read = super.read(buffer, offset, clamped);
		consumeLimit(read);
		return read;
	}
}
