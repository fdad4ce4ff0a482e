/*
 * Holds one static value built when the class loads, via Checks.lazy.
 */
package app.cloud;

import app.db.ComponentProvider;

import common.Checks;

public final class CachedValues {
    public static final Object lazyValue;

    static {
        lazyValue = Checks.lazy(new ComponentProvider(14));
    }


}
