/*
 * Forwards every stream call to a RecyclableBufferedInputStream delegate, and saves the last
 * IOException from a read or skip in exception before rethrowing it. release clears both fields
 * and returns the object to a shared static pool guarded by the pool's own monitor, so a delegate
 * must be set again before the object is read from.
 */
package app.cache.util;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class RecycledInputStream extends InputStream {
	/**
	 * Starts with zero capacity; offers from release grow it as instances come back.
	 */
	public static final ArrayDeque pool;
	public RecyclableBufferedInputStream delegate;
	public IOException exception;

	static {
		char[] chars = SharedUtils.CHAR_TABLE;
		pool = new ArrayDeque(0);
	}

	@Override
	public final int available() throws IOException {
		return delegate.available();
	}

	public final void release() {
		exception = null;
		delegate = null;
		synchronized (pool) {
			pool.offer(this);
		}
	}

	@Override
	public final void close() throws IOException {
		delegate.close();
	}

	@Override
	public final void mark(int readLimit) {
		delegate.mark(readLimit);
	}

	@Override
	public final boolean markSupported() {
		// Dereferences the delegate so that a missing delegate fails with NullPointerException;
		// marking is otherwise always reported as supported.
		delegate.getClass();
		return true;
	}

	@Override
	public final int read() throws IOException {
		try {
			return delegate.read();
		} catch (IOException e) {
			exception = e;
			throw e;
		}
	}

	@Override
	public final synchronized void reset() throws IOException {
		delegate.reset();
	}

	@Override
	public final long skip(long amount) throws IOException {
		try {
			return delegate.skip(amount);
		} catch (IOException e) {
			exception = e;
			throw e;
		}
	}

	@Override
	public final int read(byte[] buffer) throws IOException {
		try {
			return delegate.read(buffer);
		} catch (IOException e) {
			exception = e;
			throw e;
		}
	}

	@Override
	public final int read(byte[] buffer, int offset, int length) throws IOException {
		try {
			return delegate.read(buffer, offset, length);
		} catch (IOException e) {
			exception = e;
			throw e;
		}
	}
}
