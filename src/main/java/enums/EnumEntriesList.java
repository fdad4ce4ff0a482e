/*
 * Presents an enum's constants as a read-only list backed by the array it is given. Lookups use
 * each constant's ordinal instead of scanning, which depends on the array holding the constants in
 * declaration order.
 */
package enums;

import java.io.Serializable;
import java.util.AbstractList;

/**
 * The entries of an enum class as a read-only list over its values() array (as Kotlin's enumEntries()).
 */
public final class EnumEntriesList<E extends Enum<E>> extends AbstractList<E> implements EnumEntries<E>, Serializable {

    private final E[] entries;

    public EnumEntriesList(E[] entries) {
        this.entries = entries;
    }

    @Override
    public int size() {
        return entries.length;
    }

    @Override
    public E get(int index) {
        if (index < 0 || index >= entries.length) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + entries.length);
        }
        return entries[index];
    }

    @Override
    public boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        int ordinal = ((Enum<?>) element).ordinal();
        // A constant of another enum can have an ordinal in range, so the identity check rejects
        // it unless that very object sits at that index.
        return ordinal >= 0 && ordinal < entries.length && entries[ordinal] == element;
    }

    @Override
    public int indexOf(Object element) {
        return contains(element) ? ((Enum<?>) element).ordinal() : -1;
    }

    @Override
    public int lastIndexOf(Object element) {
        // Each constant appears at most once, so its last index equals its first.
        return indexOf(element);
    }
}
