/*
 * RelativeLayout that places fixed-size item views in rows from left to right, wrapping to a new
 * row when the next item would pass the view's current width. Each item's position is stored as
 * left and top margins computed from the previous child, with gaps of 6 dp across and 4 dp down.
 * setItemViews replaces all children each time.
 */
package com.ou.android.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class WrapLineView extends RelativeLayout {
    public final float density;

    public WrapLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public WrapLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public final void addView(View view) {
        super.addView(view);
        // The view has already been added when the exception is thrown; setItemViews uses
        // super.addView to avoid this.
        throw new RuntimeException("WrapLineView Exception>>> Use [addItemView:] instead of [addSubView:]");
    }

    private int getSeWidth() {
        // 6 dp in pixels, truncated; e.g. density 2.625 gives 15.
        return (int) (this.density * 6.0f);
    }

    private int getSeHeight() {
        return (int) (this.density * 4.0f);
    }

    public void setItemViews(View[] items) {
        removeAllViews();
        int i = 0;
        while (i < items.length) {
            View item = items[i];
            if (getChildCount() == 0) {
                // Items must already carry layout params with explicit pixel width and height,
                // since those values are copied and added as numbers.
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(item.getLayoutParams());
                lp.leftMargin = 0;
                lp.topMargin = 0;
                item.setLayoutParams(lp);
                super.addView(item);
            } else {
                View upView = getChildAt(getChildCount() - 1);
                int X2 = ((ViewGroup.MarginLayoutParams) upView.getLayoutParams()).leftMargin + upView.getLayoutParams().width + getSeWidth();
                int Y2 = ((ViewGroup.MarginLayoutParams) upView.getLayoutParams()).topMargin;
                // wrap to the next line when the item does not fit
                if (X2 + item.getLayoutParams().width > getWidth()) {
                    Y2 += item.getLayoutParams().height + getSeHeight();
                    X2 = 0;
                }
                ViewGroup.MarginLayoutParams lp2 = new ViewGroup.MarginLayoutParams(item.getLayoutParams());
                lp2.leftMargin = X2;
                lp2.topMargin = Y2;
                item.setLayoutParams(lp2);
                super.addView(item);
            }
            i++;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
