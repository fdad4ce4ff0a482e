package app.cache.util;

/** Supplies a value, made when first asked for. */
public interface ValueProvider {
    Object get();
}
