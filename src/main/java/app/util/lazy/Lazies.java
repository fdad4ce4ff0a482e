/*
 * Builds SynchronizedLazy holders. lazy and lazyOf are identical: each wraps the given initializer
 * in a new SynchronizedLazy.
 */
package app.util.lazy;

import delegates.SynchronizedLazy;

import kotlin.jvm.functions.Function0;

/**
 * Builds the app's lazily created singletons (see SynchronizedLazy).
 */
public final class Lazies {

    private Lazies() {
    }

    public static <T> SynchronizedLazy<T> lazy(Function0<? extends T> initializer) {
        return new SynchronizedLazy<>(initializer);
    }

    public static <T> SynchronizedLazy<T> lazyOf(Function0<? extends T> initializer) {
        return new SynchronizedLazy<>(initializer);
    }
}
