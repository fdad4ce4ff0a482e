package app.lazy;

import delegates.SynchronizedLazy;

import kotlin.jvm.functions.Function0;

/**
 * Builds the app's lazily created singletons (see SynchronizedLazy).
 */
public final class LazyUtils {

    private LazyUtils() {
    }

    public static <T> SynchronizedLazy<T> lazy(Function0<? extends T> initializer) {
        return new SynchronizedLazy<>(initializer);
    }
}
