package collections;

import kotlin.collections.CollectionsKt;

/** Kotlin's size guess for a result list (kotlin.collections.CollectionsKt): a collection's size, else 10. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int collectionSizeOrDefault(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
