/*
 * Exposes one static value that Checks.lazy creates at class initialization over
 * ProviderFactory(8).
 */
package app.cloud2;

import app.components.ProviderFactory;

import common.Checks;

public final class LazyServiceHolder {
    public static final Object lazyInstance;

    static {
        lazyInstance = Checks.lazy(new ProviderFactory(8));
    }
}
