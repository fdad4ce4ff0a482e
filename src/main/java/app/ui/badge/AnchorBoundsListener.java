package app.ui.badge;

import android.view.View;

/**
 * Layout listener for the view a TextBadgeDrawable is shown against: on every layout of that view
 * it copies the window's visible frame into the drawable's anchorBounds, which keep the badge
 * inside the visible area, and redraws the badge.
 */
public final class AnchorBoundsListener implements View.OnLayoutChangeListener {
    public final TextBadgeDrawable drawable;

    public AnchorBoundsListener(TextBadgeDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.getWindowVisibleDisplayFrame(drawable.anchorBounds);
        drawable.invalidateSelf();
    }
}
