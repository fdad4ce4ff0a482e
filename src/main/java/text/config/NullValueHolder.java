/*
 * A value slot pinned to null: it starts as null, and reset accepts only null and throws
 * CodedException with code 8 for anything else.
 */
package text.config;

import errors.CodedException;

public final class NullValueHolder extends ValueSlot {
    @Override
    public final Object initialValue() {
        return null;
    }

    @Override
    public final Object reset(Object reference) {
        if (reference != null)
            throw new CodedException("resetting a null value to a non-null value", 8);
        return null;
    }
}
