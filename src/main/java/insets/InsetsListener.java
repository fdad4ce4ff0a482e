package insets;

import android.view.View;

/** Told the window insets a view gets; returns the insets left for its children. */
public interface InsetsListener {
    WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets);
}
