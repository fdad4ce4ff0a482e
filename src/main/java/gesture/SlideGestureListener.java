/*
 * Lets a GestureDetector hide a SlideUpView on a downward fling when kind is 1; flings of any
 * other kind go unhandled.
 */
package gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ou.android.customui.SlideUpView;

/**
 * Gesture listener picked by kind. 1: on a sliding panel, a downward fling hides the panel.
 */
public final class SlideGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Object target;
    public final int kind;

    public SlideGestureListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Example: velocityY 1200 with velocityX -300 hides the panel, while an upward or mostly
        // sideways fling does not.
        if (kind == 1 && velocityY > 0 && Math.abs(velocityY) > Math.abs(velocityX)) {
            ((SlideUpView) target).hideView(Boolean.TRUE);
            return true;
        }
        return false;
    }
}
