/*
 * Static helpers that forward to Kotlin's array and collection functions. They wrap arrays as
 * lists, copy arrays into an ArrayList, and search a byte array.
 */
package app.util.collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Read-only lists over arrays and array lookups, as Kotlin's listOf / asList / contains.
 */
public final class ListUtils {

    private ListUtils() {
    }

    public static <T> List<T> asList(T[] elements) {
        // The list wraps the given array itself rather than a copy, so changes to the array show
        // through it.
        return ArraysKt.asList(elements);
    }

    public static <T> List<T> listOf(T element) {
        // The result holds exactly one element and rejects any change to its contents.
        return Collections.singletonList(element);
    }

    public static <T> List<T> listOf(T[] elements) {
        // An empty array gives Kotlin's shared empty list instead of a wrapper over that array;
        // any other array is wrapped as in asList.
        return elements.length > 0 ? ArraysKt.asList(elements) : CollectionsKt.<T>emptyList();
    }

    public static <T> ArrayList<T> toArrayList(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static boolean contains(byte[] array, byte element) {
        return ArraysKt.contains(array, element);
    }
}
