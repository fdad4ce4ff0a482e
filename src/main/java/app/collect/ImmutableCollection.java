package app.collect;

import java.util.AbstractCollection;

/**
 * A collection that can't be changed; subclasses backed by an array expose it through internalArray and its
 * [internalArrayStart, internalArrayEnd) window.
 */
public abstract class ImmutableCollection extends AbstractCollection<Object> {

    /** Copies the elements into the array from index 0 on; returns the number copied. */
    public int copyIntoArray(Object[] dst) {
        int i = 0;
        for (Object o : this) {
            dst[i++] = o;
        }
        return i;
    }

    /** The backing array, or null when there is none. */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
