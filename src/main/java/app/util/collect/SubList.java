/*
 * A fixed window over a parent list, where indices 0 to length-1 map to parent indices from offset
 * onward; e.g. fromIndex 2 and toIndex 5 give length 3, and get(0) reads parent.get(2).
 */
package app.util.collect;

import java.util.RandomAccess;

import app.text.detect.CountryRegistry;

import strings.IndexMessages;

public final class SubList extends ReadOnlyList implements RandomAccess {
    public final int length;
    public final int offset;
    public final ReadOnlyList parent;

    @Override
    public final int computeSize() {
        return this.length;
    }

    public SubList(ReadOnlyList list, int fromIndex, int toIndex) {
        super(0);
        this.parent = list;
        this.offset = fromIndex;
        // Bounds are checked against the parent's size only here; length is final, so later
        // changes in the parent's size do not alter it.
        CountryRegistry.checkRangeBounds(fromIndex, toIndex, list.computeSize());
        this.length = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        int size = this.length;
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(IndexMessages.format(index, "index: ", size, ", size: "));
        }
        return this.parent.get(this.offset + index);
    }
}
