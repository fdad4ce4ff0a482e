package text.config;

import androidx.navigation.NavOptions;

/**
 * The values a NavOptionsBuilder collects (the fields of NavOptions.Builder); -1 means no
 * animation. build makes the real NavOptions.
 */
public final class NavOptionsConfig {
    public int enterAnim = -1;
    public int exitAnim = -1;
    public int popEnterAnim = -1;
    public int popExitAnim = -1;

    public final NavOptions build() {
        return new NavOptions.Builder()
                .setEnterAnim(this.enterAnim)
                .setExitAnim(this.exitAnim)
                .setPopEnterAnim(this.popEnterAnim)
                .setPopExitAnim(this.popExitAnim)
                .build();
    }
}
