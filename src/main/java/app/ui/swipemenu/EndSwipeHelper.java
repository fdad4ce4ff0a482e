/*
 * Swipe geometry for a menu on one side of a row. checkXY clamps the scroll offset to the range 0
 * to the menu width. The auto-open and auto-close scrolls run between the current offset and the
 * edges of that range. It fills the superclass's shared checker instead of allocating a new one.
 */
package app.ui.swipemenu;

import android.view.View;
import android.widget.OverScroller;

public final class EndSwipeHelper extends SwipeHorizontal {
    public EndSwipeHelper(View view, final int mode) {
        super(view, mode);
    }

    @Override
    public final void autoCloseMenu(OverScroller overScroller, int x, int duration) {
        // Starts at -|x| and moves by |x|, so the scroll always ends at 0.
        overScroller.startScroll(-Math.abs(x), 0, Math.abs(x), 0, duration);
    }

    @Override
    public final void autoOpenMenu(OverScroller overScroller, int x, int duration) {
        // Runs from |x| to the menu width. Example: width 200 and x 50 scroll 150 pixels.
        overScroller.startScroll(Math.abs(x), 0, this.menuView.getWidth() - Math.abs(x), 0, duration);
    }

    @Override
    public final SwipeState checkXY(int offset, int maxOffset) {
        SwipeState swipeState = this.checker;
        swipeState.offset = offset;
        swipeState.maxOffset = maxOffset;
        swipeState.open = false;
        // open is set only for an offset of exactly 0.
        if (offset == 0) {
            swipeState.open = true;
        }
        if (offset < 0) {
            swipeState.offset = 0;
        }
        // Example: menu width 200 and offset 250 are stored as 200. An offset of -5 was already
        // made 0.
        if (swipeState.offset > this.menuView.getWidth()) {
            swipeState.offset = this.menuView.getWidth();
        }
        return swipeState;
    }

    @Override
    public final boolean isClickOnContentView(int range, float value) {
        // Content is everything left of the menu. Example: range 1000 and menu width 200 count x
        // below 800.
        return value < range - this.menuView.getWidth();
    }
}
