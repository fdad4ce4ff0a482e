/*
 * One iterator walks four kinds of source, chosen by kind at construction. A ReadOnlyList, an
 * array and an IndexedSource are read by index up to their size. A wrapped iterator has its
 * elements returned paired with a running index as IndexedValue. position holds the next index for
 * the indexed kinds and, for the wrapped iterator, the count of elements handed out; remove always
 * throws.
 */
package app.util.collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

import indexed.IndexedSource;

import markers.ReadOnlyMarker;

public class WrappingIterator implements Iterator<Object>, ReadOnlyMarker {
    // 0: read-only list, 1: indexing iterator, 2: array, otherwise an indexed source
    public final int kind;
    public final Object source;
    public int position;

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.position < ((ReadOnlyList) this.source).computeSize();
            case 1:
                // The wrapped iterator decides; position plays no part in hasNext for this kind.
                return ((Iterator) this.source).hasNext();
            case 2:
                return this.position < ((Object[]) this.source).length;
            default:
                return this.position < ((IndexedSource) this.source).size();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                // next calls hasNext first, so reading past the end throws NoSuchElementException
                // rather than whatever the list's get would throw.
                if (hasNext()) {
                    int i = this.position;
                    this.position = i + 1;
                    return ((ReadOnlyList) this.source).get(i);
                }
                throw new NoSuchElementException();
            case 1:
                int index = this.position;
                this.position = index + 1;
                // position becomes negative only after int overflow past Integer.MAX_VALUE
                // elements, where an index can no longer be represented.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                Object next = ((Iterator) this.source).next();
                return new IndexedValue(index, next);
            case 2:
                try {
                    // The index advances before the read; on overrun the catch steps it back, e.g.
                    // for length 2 position returns to 2, so repeated calls keep failing the same
                    // way.
                    return ((Object[]) this.source)[this.position++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    this.position--;
                    String message = e.getMessage();
                    NoSuchElementException noSuchElementException = new NoSuchElementException(message);
                    throw noSuchElementException;
                }
            default:
                // Nothing checks bounds here, so reading past size is left to IndexedSource.get.
                int current = this.position;
                this.position = current + 1;
                return ((IndexedSource) this.source).get(current);
        }
    }

    @Override
    public final void remove() {
        String str = "Operation is not supported for read-only collection";
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException(str);
        switch (this.kind) {
            case 0:
                throw unsupportedOperationException;
            case 1:
                throw unsupportedOperationException;
            case 2:
                throw unsupportedOperationException;
            default:
                throw unsupportedOperationException;
        }
    }

    /**
     * kind is stored as given, and any value other than 0, 1 or 2 selects the indexed-source path,
     * so source must match the kind or the casts fail.
     */
    public WrappingIterator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    public WrappingIterator(Object[] array) {
        this.kind = 2;
        this.source = array;
    }

    public WrappingIterator(Iterator iterator) {
        this.kind = 1;
        this.source = iterator;
    }
}
