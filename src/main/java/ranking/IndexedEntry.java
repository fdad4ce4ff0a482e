package ranking;

/** A value with the index it is sorted by (SortComparator kind 7). */
public final class IndexedEntry {
    public final int index;
    public final Object value;

    public IndexedEntry(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
