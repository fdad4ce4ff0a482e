/*
 * Converts any Iterable into a Set through Kotlin's CollectionsKt.toSet.
 */
package app.helpers;

import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Sets from iterables (Kotlin's toSet).
 */
public final class SetHelper {
    private SetHelper() {
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }
}
