package ranking;

/**
 * Two values ordered by their ranks (SortComparator kind 6). A value's rank is its number when it
 * is a Number, and 0 otherwise.
 */
public final class RankedPair {
    public final Object first;
    public final Object second;

    public RankedPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public static int rankOf(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
