package rxinternal;

import errors.Errors;

/**
 * Turns any throwable into an unchecked one to throw (see Errors.propagate).
 */
public final class Exceptions {

    private Exceptions() {
    }

    public static RuntimeException wrap(Throwable t) {
        return Errors.propagate(t);
    }
}
