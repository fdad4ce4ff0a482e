package collections;

import kotlin.collections.CollectionsKt;

/** Kotlin's index checks of collection iteration (kotlin.collections.CollectionsKt). */
public final class CollectionChecks {
    private CollectionChecks() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
