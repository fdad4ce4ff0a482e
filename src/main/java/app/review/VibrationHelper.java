/*
 * Gives one short vibration when the vibrate permission check passes and the device reports a
 * vibrator. It uses a predefined effect on API 26 and later, and a 20 ms pulse before that.
 */
package app.review;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;

import common.Checks;
import app.db.ComponentProvider;
import app.feedback.VibrationPatterns;
import com.ou.speedword.app.ate.TEApplication;

public final class VibrationHelper {
    public static final Object lazyValue = Checks.create(new ComponentProvider(8));

    public static void vibrate() {
        String[] permissions = {"android.permission.VIBRATE"};
        Context context = TEApplication.appContext;
        // A missing application context throws instead of quietly skipping the vibration.
        if (context == null) {
            throw new IllegalArgumentException("Can't check permissions for null context");
        }
        if (android.support.v4.media.session.a_2.e(context, permissions[0]) == 0) {
            Object systemService = com.bumptech.glide.c_2.z().getSystemService("vibrator");
            Vibrator vibrator = null;
            // The instanceof test also covers a null service, which leaves vibrator null so the
            // method returns quietly.
            if (systemService instanceof Vibrator) {
                vibrator = (Vibrator) systemService;
            }
            if (vibrator == null || !vibrator.hasVibrator()) {
                return;
            }
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationPatterns.defaultEffect());
            } else {
                vibrator.vibrate(20L);
            }
        }
    }
}
