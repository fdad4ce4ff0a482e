/*
 * Immutable list backed by an array in which only the first size slots count. internalArray
 * exposes that array directly, so sublists and copies can read the range [0, size) without copying
 * it. EMPTY shares a zero-length array.
 */
package app.collect;

import common.Checks;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);
    public final transient Object[] array;
    public final transient int size;

    /**
     * The array is stored, not copied. It must not change afterwards and must hold at least size
     * entries.
     */
    public RegularImmutableList(Object[] objArr, int i2) {
        this.array = objArr;
        this.size = i2;
    }

    @Override // app.collect.ImmutableCollection
    public final int copyIntoArray(Object[] objArr) {
        int i2 = this.size;
        // Copies only the first size slots and returns that count. The target must have room for
        // at least size elements.
        System.arraycopy(this.array, 0, objArr, 0, i2);
        return i2;
    }

    @Override // app.collect.ImmutableCollection
    public final Object[] internalArray() {
        return this.array;
    }

    @Override // app.collect.ImmutableCollection
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override // app.collect.ImmutableCollection
    public final int internalArrayStart() {
        return 0;
    }

    public final Object get(int i2) {
        Checks.checkElementIndex(i2, this.size);
        Object obj = this.array[i2];
        // A null slot inside the valid range fails here instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    public final int size() {
        return this.size;
    }
}
