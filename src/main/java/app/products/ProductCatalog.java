package app.products;

import app.db.ComponentProvider;

import lang.LazyMode;

import shared.Checks;

import java.util.List;

public final class ProductCatalog {
    public static final Object lazyHolder;
    public List products;

    static {
        LazyMode[] modes = LazyMode.values();
        // lazyHolder is built once, at class load, from ComponentProvider(20).
        lazyHolder = Checks.lazyOf(new ComponentProvider(20));
    }
}
