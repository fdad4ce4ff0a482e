package priority;

/** A value with the priority it is sorted by, lowest first (SortComparator's default kind). */
public final class PriorityEntry {
    public final int priority;
    public final Object value;

    public PriorityEntry(int priority, Object value) {
        this.priority = priority;
        this.value = value;
    }
}
