/*
 * Holds a mutable products list and a static lazy holder, built from ComponentProvider 20 when the
 * class loads.
 */
package app.products;

import app.db.ComponentProvider;

import kotlin.LazyThreadSafetyMode;

import common.Checks;

import java.util.List;

public final class ProductCatalog {
    public static final Object lazyHolder;
    public List products;

    static {
        LazyThreadSafetyMode[] modes = LazyThreadSafetyMode.values();
        lazyHolder = Checks.lazyOf(new ComponentProvider(20));
    }
}
