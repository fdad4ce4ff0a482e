package text.config;

/**
 * A cached value that may have been cleared: initialValue gives the value as first stored, and
 * reset stores the given value again when the cached one was cleared, returning the value now
 * held.
 */
public abstract class ValueSlot {
    public abstract Object initialValue();

    public abstract Object reset(Object value);
}
