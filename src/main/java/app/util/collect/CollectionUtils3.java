package app.util.collect;

import java.util.Collection;

/**
 * The expected size of an iterable, for sizing a new collection: its size when it is a Collection, else 10
 * (Kotlin's collectionSizeOrDefault(10)).
 */
public final class CollectionUtils3 {

    private CollectionUtils3() {
    }

    public static int sizeOrDefault(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }

    public static int collectionSize(Iterable<?> items) {
        return sizeOrDefault(items);
    }

    public static int count(Iterable<?> items) {
        return sizeOrDefault(items);
    }
}
