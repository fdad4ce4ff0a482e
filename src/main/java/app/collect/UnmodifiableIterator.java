/*
 * Base for iterators that cannot remove elements: remove throws UnsupportedOperationException
 * whatever kind value a subclass passes.
 */
package app.collect;

import java.util.Iterator;

public abstract class UnmodifiableIterator implements Iterator {
    /**
     * kind is read only by remove, where every value leads to the same exception.
     */
    public final int kind;

    public UnmodifiableIterator(int i2) {
        this.kind = i2;
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
