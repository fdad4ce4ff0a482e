package app.refresh;

import O0.e_2;

/**
 * The refresh layout's delegate under the names the online-words screen gives its two calls:
 * loadNextPage when loading more begins (false: nothing more to load), refreshWords when a
 * refresh begins.
 */
public interface RefreshDelegate extends e_2 {
    boolean loadNextPage();

    void refreshWords();

    @Override
    default boolean e() {
        return loadNextPage();
    }

    @Override
    default void f() {
        refreshWords();
    }
}
