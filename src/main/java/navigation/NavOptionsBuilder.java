package navigation;

import androidx.navigation.NavOptions;

import text.config.NavOptionsConfig;

/**
 * Receiver of a navOptions { } block (as in navigation-ktx): the block sets the values in
 * builder, build turns them into NavOptions.
 */
public final class NavOptionsBuilder {
    public final NavOptionsConfig builder = new NavOptionsConfig();

    public final NavOptions build() {
        return this.builder.build();
    }
}
