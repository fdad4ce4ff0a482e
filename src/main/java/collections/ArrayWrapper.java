package collections;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * A read-only list view of an array (Kotlin's array-as-collection); isVarargs tells that the array
 * came from a vararg call.
 */
public final class ArrayWrapper extends AbstractList<Object> implements RandomAccess {
    public final Object[] values;
    public final boolean isVarargs;

    public ArrayWrapper(Object[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public Object get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Object[] toArray() {
        return values.clone();
    }
}
