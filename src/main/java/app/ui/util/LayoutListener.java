package app.ui.util;

import android.view.View;
import android.view.ViewTreeObserver;

import app.ui.layout.TimePickerHelper;

/**
 * Waits for view's first layout with a size, then stops listening and hands the view to helper.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final TimePickerHelper helper;

    public LayoutListener(View view, TimePickerHelper helper) {
        this.view = view;
        this.helper = helper;
    }

    @Override
    public void onGlobalLayout() {
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            helper.onLaidOut(view);
        }
    }
}
