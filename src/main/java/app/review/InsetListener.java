package app.review;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a bottom panel (a slide view) clear of the system bars on an edge-to-edge window: the
 * panel gets its own padding plus the bottom and side bar insets. The panel's padding, margins and
 * background as found are kept here so that they can be put back when the listener is dropped, and
 * lightStatusBars holds the window's light-status-bar setting from before the panel changed it
 * (null while unchanged).
 */
public final class InsetListener {
    public View view;
    public Window window;
    public Boolean lightStatusBars;
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;
    public final Drawable background;
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;

    public InsetListener(View view, Window window) {
        this.view = view;
        this.window = window;
        this.paddingLeft = view.getPaddingLeft();
        this.paddingTop = view.getPaddingTop();
        this.paddingRight = view.getPaddingRight();
        this.paddingBottom = view.getPaddingBottom();
        this.background = view.getBackground();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            marginLeft = margins.leftMargin;
            marginTop = margins.topMargin;
            marginRight = margins.rightMargin;
            marginBottom = margins.bottomMargin;
        }
        if (window != null) {
            lightStatusBars = WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars();
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            onApplyInsets(v, insets);
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }

    /** True while this listener still serves the given view. */
    public boolean matches(View other) {
        return other != null && other == view;
    }

    public void onApplyInsets(View target, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        target.setPadding(paddingLeft + bars.left, paddingTop, paddingRight + bars.right, paddingBottom + bars.bottom);
    }
}
