package app.ui.util;

import android.view.View;

/** Shows or hides a view (a hidden view keeps no space, as ViewUtil.setGone). */
public final class VisibilityUtil {

    private VisibilityUtil() {
    }

    public static void hide(View view, boolean hidden) {
        ViewUtil.setGone(view, hidden);
    }
}
