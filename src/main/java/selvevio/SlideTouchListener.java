package selvevio;

import android.view.MotionEvent;
import android.view.View;

import com.ou.android.customui.SlideUpView;

/**
 * Touch listener picked by kind. 3: a touch on a sliding panel's mask hides the panel when the
 * finger lifts; the mask takes every touch so nothing behind it is reached.
 */
public final class SlideTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public SlideTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (kind == 3) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ((SlideUpView) target).hideView(Boolean.TRUE);
            }
            return true;
        }
        return false;
    }
}
