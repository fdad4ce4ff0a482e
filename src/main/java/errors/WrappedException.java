package errors;

/**
 * Unchecked wrapper for a checked exception that cannot happen in practice (such as an IOException
 * from appending to a StringBuilder); code says where it was wrapped.
 */
public final class WrappedException extends RuntimeException {
    public final int code;

    public WrappedException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }
}
