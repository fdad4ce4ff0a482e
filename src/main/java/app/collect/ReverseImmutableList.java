/*
 * Read-only view that presents another ImmutableList back to front by mapping each index i to
 * forward index size-1-i. Reversing it again returns the original list. The searches swap indexOf
 * and lastIndexOf, because the first match in reversed order is the last match going forward.
 */
package app.collect;

import common.Checks;

public final class ReverseImmutableList extends ImmutableList {
    public final transient ImmutableList forward;

    public ReverseImmutableList(ImmutableList immutableList) {
        this.forward = immutableList;
    }

    @Override // java.util.List, java.util.Collection
    public final boolean contains(Object obj) {
        return this.forward.contains(obj);
    }

    @Override // app.collect.ImmutableList
    public final ImmutableList reverse() {
        return this.forward;
    }

    public final Object get(int i2) {
        // The index is checked against the forward size before it is mapped, so an out-of-range
        // index fails here rather than being mapped to a wrong forward position.
        Checks.checkElementIndex(i2, this.forward.size());
        // With size 5, index 0 maps to forward index 4 and index 4 maps to forward index 0.
        return this.forward.get((this.forward.size() - 1) - i2);
    }

    @Override // app.collect.ImmutableList, java.util.List
    public final int indexOf(Object obj) {
        int lastIndexOf = this.forward.lastIndexOf(obj);
        if (lastIndexOf >= 0) {
            // If the last forward match is at 3 in a list of size 5, the first reversed match is
            // at 1.
            return (this.forward.size() - 1) - lastIndexOf;
        }
        return -1;
    }

    @Override // app.collect.ImmutableList
    public final int lastIndexOf(Object obj) {
        int indexOf = this.forward.indexOf(obj);
        if (indexOf >= 0) {
            return (this.forward.size() - 1) - indexOf;
        }
        return -1;
    }

    public final int size() {
        return this.forward.size();
    }

    @Override // app.collect.ImmutableList, java.util.List
    public final ImmutableList subList(int i2, int i3) {
        Checks.checkPositionIndexes(i2, i3, this.forward.size());
        // Range [i2, i3) in reversed order is forward range [size-i3, size-i2), reversed once
        // more. For example, with size 5, subList(1, 3) takes forward [2, 4) and flips it.
        return this.forward.subList(this.forward.size() - i3, this.forward.size() - i2).reverse();
    }
}
