package collections;

import kotlin.collections.MapsKt;

/** Kotlin's hash map sizing (kotlin.collections.MapsKt): the capacity that holds the given count. */
public final class MapUtils {
    private MapUtils() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
