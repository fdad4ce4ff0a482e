/*
 * An immutable pair of an index and a value, compared by content. Two instances are equal only
 * when both indexes match and the values are equal, with two null values counting as equal.
 */
package app.util.collect;

import java.util.Objects;

/**
 * A value together with its index in the sequence it came from (as Kotlin's IndexedValue).
 */
public final class IndexedValue {

    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IndexedValue)) {
            return false;
        }
        IndexedValue v = (IndexedValue) other;
        return index == v.index && Objects.equals(value, v.value);
    }

    @Override
    public int hashCode() {
        // The index times 31 is added to the value's hash, and a null value counts as 0. For
        // example, index 2 with a value hashing to 5 gives 67.
        return index * 31 + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return "IndexedValue(index=" + index + ", value=" + value + ')';
    }
}
