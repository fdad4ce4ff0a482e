/*
 * Caches the result of an initializer that runs on the first request; getValue, get and toString
 * all read the same volatile field, and isInitialized checks it without starting creation.
 */
package delegates;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

/**
 * The app's lazily created singletons: the initializer runs once, under a lock, on the first getValue();
 * later calls return the same value (as Kotlin's lazy(LazyThreadSafetyMode.SYNCHRONIZED)).
 */
public final class SynchronizedLazy<T> implements app.core.Lazy<T>, lazy.LazyValue<T>, Serializable {

    /**
     * A private sentinel marks "not created yet", so a null result from the initializer is cached
     * like any other value.
     */
    private static final Object UNINITIALIZED = new Object();

    private Function0<? extends T> initializer;
    private volatile Object value = UNINITIALIZED;
    private final Object lock = new Object();

    public SynchronizedLazy(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object v1 = value;
        if (v1 != UNINITIALIZED) {
            return (T) v1;
        }
        // The check is repeated under the lock so that two threads that both saw the sentinel do
        // not each run the initializer.
        synchronized (lock) {
            Object v2 = value;
            if (v2 != UNINITIALIZED) {
                return (T) v2;
            }
            T created = initializer.invoke();
            value = created;
            // Dropping the initializer lets whatever it captured be garbage collected.
            initializer = null;
            return created;
        }
    }

    @Override
    public T get() {
        return getValue();
    }

    @Override
    public boolean isInitialized() {
        return value != UNINITIALIZED;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
