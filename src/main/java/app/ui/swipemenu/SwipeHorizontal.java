package app.ui.swipemenu;

import android.view.View;
import android.widget.OverScroller;

/**
 * Base of the start and end swipe helpers, after SwipeRecyclerView's Horizontal (package-private
 * in that library, so it cannot be extended from here): it holds the menu view of one side and one
 * SwipeState that checkXY fills on every call.
 */
public abstract class SwipeHorizontal {
    public final int direction;
    public final View menuView;
    public final SwipeState checker = new SwipeState();

    public SwipeHorizontal(View menuView, int direction) {
        this.menuView = menuView;
        this.direction = direction;
    }

    /** Scrolls the menu closed from scroll position x. */
    public abstract void autoCloseMenu(OverScroller overScroller, int x, int duration);

    /** Scrolls the menu open from scroll position x. */
    public abstract void autoOpenMenu(OverScroller overScroller, int x, int duration);

    /** Fills and returns the shared SwipeState for a scroll to offset. */
    public abstract SwipeState checkXY(int offset, int maxOffset);

    /** Whether a touch at value, within a row of width range, lands on the content, not the menu. */
    public abstract boolean isClickOnContentView(int range, float value);
}
