package rows;

/** A row with its position in a list, sorted by that position (SortComparator kind 11). */
public final class RowEntry {
    public final int position;
    public final Object value;

    public RowEntry(int position, Object value) {
        this.position = position;
        this.value = value;
    }
}
