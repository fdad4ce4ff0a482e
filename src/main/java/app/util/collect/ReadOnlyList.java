/*
 * Base for read-only lists whose size comes from computeSize and whose elements come from get.
 * Subclasses supply only those two methods. iterator returns a WrappingIterator that starts at
 * index 0, and subList returns a SubList over this list with the given bounds.
 */
package app.util.collect;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

import markers.ReadOnlyMarker;

/**
 * A read-only list whose size is computeSize() (as Kotlin's kotlin.collections.AbstractList).
 */
public abstract class ReadOnlyList extends AbstractList<Object> implements ReadOnlyMarker {

    public ReadOnlyList() {
    }

    /**
     * The int argument is ignored, so this constructor acts like the no-argument one.
     */
    public ReadOnlyList(int unused) {
    }

    public abstract int computeSize();

    @Override
    public abstract Object get(int index);

    /**
     * Being final, size always delegates to computeSize, which runs again on every call.
     */
    @Override
    public final int size() {
        return computeSize();
    }

    @Override
    public Iterator<Object> iterator() {
        return new WrappingIterator(0, this);
    }

    @Override
    public List<Object> subList(int fromIndex, int toIndex) {
        return new SubList(this, fromIndex, toIndex);
    }
}
