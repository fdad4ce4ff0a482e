package graphics;

import androidx.core.graphics.ColorUtils;

/**
 * Colour arithmetic (androidx ColorUtils).
 */
public final class ColorOps {

    private ColorOps() {
    }

    /** The colour with its alpha replaced (0..255). */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /** The foreground colour drawn over the background colour. */
    public static int composeOver(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
