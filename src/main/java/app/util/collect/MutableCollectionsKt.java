package app.util.collect;

import java.util.Collection;

/**
 * Adds all items of an iterable to a collection (as Kotlin's MutableCollection.addAll).
 */
public final class MutableCollectionsKt {

    private MutableCollectionsKt() {
    }

    /** Adds every item of source to destination; true when destination changed. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static boolean addAll(Iterable source, Collection destination) {
        if (source instanceof Collection) {
            return destination.addAll((Collection) source);
        }
        boolean changed = false;
        for (Object item : source) {
            if (destination.add(item)) {
                changed = true;
            }
        }
        return changed;
    }
}
