/*
 * Base of iterators whose remove() always throws UnsupportedOperationException; kind is fixed at
 * construction.
 */
package app.collect;

import java.util.Iterator;

/**
 * An iterator that can't remove elements.
 */
public abstract class ReadOnlyIterator implements Iterator {

    public final int kind;

    public ReadOnlyIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
