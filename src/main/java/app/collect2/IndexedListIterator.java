/*
 * Walks a ReadOnlyList in both directions with a cursor that sits between elements: next returns
 * the element at the cursor and then advances, while previous steps back first. The size is
 * captured at construction, and add and set always throw UnsupportedOperationException.
 */
package app.collect2;

import app.collect.ReadOnlyIterator;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class IndexedListIterator extends ReadOnlyIterator implements ListIterator {
    public final int size;
    public int cursor;
    public final ReadOnlyList list;

    public IndexedListIterator(ReadOnlyList list, int index) {
        super(1);
        int size = list.size();
        // The start index may equal size, which places the cursor after the last element; for
        // example, with 3 elements and index 3, hasNext is false and previous returns element 2.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(common.Checks.badPositionIndex(index, size, "index"));
        }
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    public final Object getElement(int index) {
        return this.list.get(index);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return getElement(cursor++);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return getElement(--cursor);
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start of the list.
        return cursor - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
