package app.util.collect;

/**
 * Arrays from their elements (Kotlin's arrayOf).
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    @SafeVarargs
    public static <T> T[] asArray(T... elements) {
        return elements;
    }
}
