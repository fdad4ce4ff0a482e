/*
 * Holds a lazy component created by ComponentProvider with argument 25.
 */
package app.components;

public final class WordPronDefaults {
    public static final Object instance = common.Checks.lazy(new app.db.ComponentProvider(25));
}
