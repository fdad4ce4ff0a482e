/*
 * Gives Kotlin's shared empty read-only set under five field names. All five refer to the one
 * object read at class load, so comparing them by identity holds.
 */
package app.util.collect;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * The shared empty, read-only set (Kotlin's emptySet()).
 */
public final class Defaults {

    public static final Set INSTANCE = SetsKt.emptySet();
    public static final Set EMPTY_SET = INSTANCE;
    public static final Set instance = INSTANCE;
    public static final Set value = INSTANCE;
    public static final Set emptySet = INSTANCE;

    private Defaults() {
    }
}
