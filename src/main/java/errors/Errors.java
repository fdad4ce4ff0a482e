package errors;

/**
 * Rethrows any throwable as an unchecked one.
 */
public final class Errors {

    private Errors() {
    }

    /** The throwable itself when unchecked (an Error is thrown), else wrapped in a RuntimeException. */
    public static RuntimeException propagate(Throwable t) {
        if (t instanceof Error) {
            throw (Error) t;
        }
        if (t instanceof RuntimeException) {
            return (RuntimeException) t;
        }
        return new RuntimeException(t);
    }
}
