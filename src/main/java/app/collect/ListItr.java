/*
 * Read-only iterator that walks an ImmutableList in both directions with a single cursor, kept
 * between 0 and the list size taken at construction. next reads at the cursor and then advances,
 * while previous steps back and then reads, so alternating the two calls returns the same element.
 * add and set throw here, and remove throws in the UnmodifiableIterator base.
 */
package app.collect;

import common.Checks;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ListItr extends UnmodifiableIterator implements ListIterator {
    public final ImmutableList list;
    public int cursor;
    public final int end;

    /**
     * The index may equal the size, which places the cursor after the last element. For example,
     * size 3 with index 3 makes hasNext false and makes previous return element 2.
     */
    public ListItr(ImmutableList immutableList, int i2) {
        super(0);
        int size = immutableList.size();
        if (i2 < 0 || i2 > size) {
            throw new IndexOutOfBoundsException(Checks.badPositionIndex(i2, size, "index"));
        }
        // end is captured once, so the iterator relies on the list's size never changing while it
        // is used.
        this.end = size;
        this.cursor = i2;
        this.list = immutableList;
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object getElement(int i2) {
        return this.list.get(i2);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.cursor < this.end;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            int i2 = this.cursor;
            // The cursor advances before the element is read. After next returns element i,
            // nextIndex is i+1 and previousIndex is i.
            this.cursor = i2 + 1;
            return getElement(i2);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            int i2 = this.cursor - 1;
            this.cursor = i2;
            return getElement(i2);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // Gives -1 when the cursor is at the start, as the ListIterator contract requires.
        return this.cursor - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
