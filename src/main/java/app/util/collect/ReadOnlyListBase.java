/*
 * An abstract list whose size and removal are both routed to subclass hooks: size returns
 * computeSize, and remove(index) returns getItem(index) without changing anything here.
 */
package app.util.collect;

import java.util.AbstractList;
import java.util.List;

import markers.MutableListMarker;

public abstract class ReadOnlyListBase extends AbstractList<Object> implements List<Object>, MutableListMarker {
    public ReadOnlyListBase() {}

    public abstract int computeSize();

    public abstract Object getItem(int i);

    @Override
    public final Object remove(int index) {
        return getItem(index);
    }

    @Override
    public final int size() {
        return computeSize();
    }

    public ReadOnlyListBase(int i) {}
}
