package ui;

import android.animation.ObjectAnimator;
import android.view.View;

/** Small view helpers. */
public final class UiUtils {
    private UiUtils() {
    }

    /** Draws the user's eye to a control that still needs attention: a short sideways shake. */
    public static void highlight(View view) {
        if (view == null) {
            return;
        }
        float step = 8f * view.getResources().getDisplayMetrics().density;
        ObjectAnimator shake = ObjectAnimator.ofFloat(view, "translationX", 0f, step, -step, step, -step, 0f);
        shake.setDuration(400L);
        shake.start();
    }
}
