/*
 * Gives Kotlin's shared empty read-only list under three field names. All three refer to the same
 * object, read once at class load.
 */
package app.util.collect;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The shared empty, read-only list (Kotlin's emptyList()).
 */
public final class EmptyList {

    public static final List INSTANCE = CollectionsKt.emptyList();
    public static final List instance = INSTANCE;
    public static final List value = INSTANCE;

    private EmptyList() {
    }
}
