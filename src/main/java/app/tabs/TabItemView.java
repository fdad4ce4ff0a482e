package app.tabs;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/** A tab's view: its children laid out in a row; content size is the extent of the visible ones. */
public class TabItemView extends LinearLayout {
    public TabItemView(Context context) {
        super(context);
    }

    /** Width from the leftmost to the rightmost edge of the visible children. */
    public int getContentWidth() {
        boolean initialized = false;
        int left = 0;
        int right = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                left = initialized ? Math.min(left, child.getLeft()) : child.getLeft();
                right = initialized ? Math.max(right, child.getRight()) : child.getRight();
                initialized = true;
            }
        }
        return right - left;
    }

    /** Height from the top to the bottom edge of the visible children. */
    public int getContentHeight() {
        boolean initialized = false;
        int top = 0;
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                top = initialized ? Math.min(top, child.getTop()) : child.getTop();
                bottom = initialized ? Math.max(bottom, child.getBottom()) : child.getBottom();
                initialized = true;
            }
        }
        return bottom - top;
    }
}
