/*
 * A singleton empty list: size is 0 and get throws for any index. AbstractList builds iteration,
 * equality and hashing from those two methods, so they behave as for any empty list.
 */
package app.util.collect;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The shared empty, read-only list (as Kotlin's emptyList()).
 */
public final class EmptyItems extends AbstractList<Object> implements RandomAccess, Serializable {
    public static final EmptyItems INSTANCE = new EmptyItems();

    private EmptyItems() {
    }

    @Override
    public Object get(int index) {
        // Every index is out of range, 0 included, because the list has no elements.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
