package app.collect2;

import app.collect.ImmutableList;
import common.Checks;

import java.util.ListIterator;
import java.util.Objects;

/**
 * A list that can't be changed (the shared parts come from ImmutableList); a list backed by an array
 * exposes it as backingArray() with the window [startIndex(), endIndex()), and isView() tells whether
 * it is a window of another list.
 */
public abstract class ReadOnlyList extends ImmutableList {

    /** The backing array, or null when there is none. */
    public Object[] backingArray() {
        return null;
    }

    public int startIndex() {
        throw new UnsupportedOperationException();
    }

    public int endIndex() {
        throw new UnsupportedOperationException();
    }

    public abstract boolean isView();

    /** Copies the elements into the array from index 0 on; returns the number copied. */
    public int copyTo(Object[] array) {
        return copyIntoArray(array);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ListIterator<Object> listIterator(int index) {
        return new IndexedListIterator(this, index);
    }

    @Override
    public ReadOnlyList subList(int fromIndex, int toIndex) {
        Checks.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return ArrayBackedList.EMPTY;
        }
        return new SubList(this, fromIndex, length);
    }

    @Override
    public int hashCode() {
        int hash = 1;
        int size = size();
        for (int i = 0; i < size; i++) {
            hash = 31 * hash + Objects.hashCode(get(i));
        }
        return hash;
    }
}
