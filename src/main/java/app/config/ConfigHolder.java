/*
 * Keeps one lazily built value made from ComponentProvider(24), which fetchServerConfig reads
 * through kotlin Lazy.
 */
package app.config;

import app.db.ComponentProvider;

import common.Checks;

public final class ConfigHolder {
    public static final Object lazyInstance;

    static {
        lazyInstance = Checks.lazy(new ComponentProvider(24));
    }
}
