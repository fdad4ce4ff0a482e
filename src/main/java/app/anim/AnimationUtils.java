/*
 * Holds one LinearInterpolator that every caller shares.
 */
package app.anim;

import android.view.animation.LinearInterpolator;

/** Shared interpolators. */
public final class AnimationUtils {
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    private AnimationUtils() {
    }
}
