package app.util.collect;

/**
 * Sizes of iterables (Kotlin's collectionSizeOrDefault).
 */
public final class IterableUtils {
    private IterableUtils() {
    }

    /** The size of a collection, or 10 for an iterable of unknown size. */
    public static int sizeOrDefault(Iterable<?> items) {
        return CollectionUtils.sizeOrDefault(items);
    }
}
