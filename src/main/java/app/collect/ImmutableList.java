/*
 * A list that can't be changed. Subclasses supply size() and get(i), and iteration, search,
 * equality, hashing and copying are all built from those two by index. All four index-based
 * mutators throw UnsupportedOperationException. subList and reverse return this or the shared
 * empty list when nothing would change, and a view object otherwise.
 */
package app.collect;

import common.Checks;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * A list that can't be changed, with views for a part (subList) and the reverse order (reverse).
 */
public abstract class ImmutableList extends ImmutableCollection implements List<Object>, RandomAccess {

    public static ImmutableList of() {
        return RegularImmutableList.EMPTY;
    }

    /** The list of the given elements (none may be null). */
    public static ImmutableList copyOf(Object[] elements) {
        // The copy keeps later writes to the caller's array from reaching the list.
        Object[] copy = elements.clone();
        for (Object o : copy) {
            // Throws NullPointerException at the first null, so a list built here holds no nulls.
            Objects.requireNonNull(o);
        }
        // Every empty copy shares the single EMPTY instance.
        return copy.length == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(copy, copy.length);
    }

    @Override
    public Iterator<Object> iterator() {
        return listIterator();
    }

    @Override
    public ListIterator<Object> listIterator() {
        return listIterator(0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ListIterator<Object> listIterator(int index) {
        return new ListItr(this, index);
    }

    @Override
    public int indexOf(Object obj) {
        // A null argument returns -1 without scanning.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // The scan runs from the end, so the last match wins.
        for (int i = size() - 1; i >= 0; i--) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        Checks.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // With size 5: subList(0,5) returns this, subList(2,2) returns EMPTY, and subList(1,4)
        // returns a view of three elements starting at index 1.
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new SubImmutableList(this, fromIndex, length);
    }

    /** The same elements in the opposite order. */
    public ImmutableList reverse() {
        // A list of zero or one element reads the same reversed, so no view is made.
        return size() <= 1 ? this : new ReverseImmutableList(this);
    }

    @Override
    public int copyIntoArray(Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            // dst needs room for size() elements; a shorter array throws
            // ArrayIndexOutOfBoundsException.
            dst[i] = get(i);
        }
        return size;
    }

    @Override
    public final boolean addAll(int index, Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any List with the same elements in the same order is equal, not only an ImmutableList.
        if (!(other instanceof List)) {
            return false;
        }
        List<?> list = (List<?>) other;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (!Objects.equals(get(i), list.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        int size = size();
        for (int i = 0; i < size; i++) {
            // This relies on no element being null, as copyOf ensures for the lists it builds.
            hash = 31 * hash + get(i).hashCode();
        }
        return hash;
    }
}
