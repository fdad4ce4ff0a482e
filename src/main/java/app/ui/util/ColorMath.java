package app.ui.util;

/**
 * Arithmetic on colour channels.
 */
public final class ColorMath {

    private ColorMath() {
    }

    /** The value kept within 0..max. */
    public static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }
}
