package app.feedback;

import android.os.Build;
import android.os.VibrationEffect;

/**
 * Vibration effects of API 26 and later, kept apart so that older devices never load
 * VibrationEffect.
 */
public final class VibrationPatterns {
    private VibrationPatterns() {
    }

    /** The short tap effect: the predefined click where the device has one (API 29), else a 20 ms pulse. */
    public static VibrationEffect defaultEffect() {
        if (Build.VERSION.SDK_INT >= 29) {
            return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
        }
        return VibrationEffect.createOneShot(20L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
