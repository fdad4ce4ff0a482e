package views;

import android.view.View;

import androidx.core.view.ViewCompat;

/** A view's z (elevation plus translation z), as AndroidX's ViewCompat reports it. */
public final class ViewElevationHelper {
    private ViewElevationHelper() {
    }

    public static float getZ(View view) {
        return ViewCompat.getZ(view);
    }
}
