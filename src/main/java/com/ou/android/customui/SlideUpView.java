/*
 * Bottom panel that slides down out of sight by scrolling its own content, with a full-size mask
 * view beneath it. setRootView must run first: it adds the mask and the panel to the given
 * RelativeLayout and hides the panel, and handleTouch uses the mask it creates. Touches drag the
 * content downward through a Scroller; on release the panel either animates out with hideView or
 * goes back to its resting scroll of 0,0. computeScroll applies the scroller's position frame by
 * frame, so each startScroll followed by invalidate turns into movement.
 */
package com.ou.android.customui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import gesture.SlideGestureListener;

import selvevio.SlideTouchListener;

import ui.ActionListenerBase;
import ui.DelayedTask;

public class SlideUpView extends FrameLayout {
    public static final int defaultOffset = 0;
    public View maskView;
    public RelativeLayout parentLayout;
    /**
     * Runs a DelayedTask once the hide animation's duration has passed.
     */
    public final Handler handler = new Handler();
    /**
     * Y of the previous event, giving the per-move delta.
     */
    public int touchLastY = 0;
    /**
     * Y where the current gesture went down; reset to 0 when it ends.
     */
    public int touchDownY = 0;
    public final Scroller scroller = new Scroller(getContext());
    public final GestureDetector gestureDetector = new GestureDetector(getContext(), new SlideGestureListener(this, 1));

    public SlideUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideUpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void handleTouch(MotionEvent event) {
        int touchCurrentY = (int) event.getY();
        // Actions 0, 1, 2 and 3 are MotionEvent's DOWN, UP, MOVE and CANCEL.
        switch (event.getAction()) {
            case 0:
                this.touchDownY = touchCurrentY;
                break;
            case 1:
                // Example: height 400, press at 100 and release at 320; the 220-pixel drag is more
                // than 200, so the panel hides, otherwise it scrolls from the scroller's final
                // position back to 0,0.
                if (touchCurrentY - this.touchDownY > getHeight() / 2) {
                    hideView((Boolean) true);
                } else {
                    setVisibility(View.VISIBLE);
                    this.maskView.setVisibility(View.VISIBLE);
                    int dx = 0 - this.scroller.getFinalX();
                    int dy = 0 - this.scroller.getFinalY();
                    this.scroller.startScroll(this.scroller.getFinalX(), this.scroller.getFinalY(), dx, dy);
                    invalidate();
                }
                this.touchDownY = 0;
                break;
            case 2:
                int offset = touchCurrentY - this.touchLastY;
                // Only moves below the down point drag; offset is the change since the last event,
                // and scrolling by -offset moves the content down with the finger, e.g. going from
                // 300 to 310 scrolls by -10.
                if (touchCurrentY > this.touchDownY) {
                    this.scroller.startScroll(this.scroller.getFinalX(), this.scroller.getFinalY(), 0, -offset);
                    invalidate();
                    break;
                }
                break;
            case 3:
                // A cancelled gesture always returns the panel to rest.
                setVisibility(View.VISIBLE);
                this.maskView.setVisibility(View.VISIBLE);
                int dx2 = 0 - this.scroller.getFinalX();
                int dy2 = 0 - this.scroller.getFinalY();
                this.scroller.startScroll(this.scroller.getFinalX(), this.scroller.getFinalY(), dx2, dy2);
                invalidate();
                this.touchDownY = 0;
                break;
        }
        this.touchLastY = touchCurrentY;
    }

    /**
     * The target is a scroll of -height. If the height is known and the scroller already ends
     * there, nothing is done.
     * Without animation, the panel and mask are hidden at once.
     */
    public final void hideView(Boolean animate) {
        // The target is the view's x position horizontally and minus its height vertically, which
        // shifts the content down by its full height.
        int dx = (int) getX();
        int dy = -getHeight();
        if (dy != 0 && dy == this.scroller.getFinalY()) {
            return;
        }
        if (animate.booleanValue()) {
            int dx2 = dx - this.scroller.getFinalX();
            int dy2 = dy - this.scroller.getFinalY();
            // Like the other scrolls here, this one starts from the scroller's final position and
            // covers the remaining distance to the target.
            this.scroller.startScroll(this.scroller.getFinalX(), this.scroller.getFinalY(), dx2, dy2);
            invalidate();
            this.handler.postDelayed(new DelayedTask(0, this), this.scroller.getDuration());
            return;
        }
        // Without animation the scroller is not updated; only the view's scroll position is set.
        scrollTo(dx, dy);
        invalidate();
        setVisibility(View.GONE);
        this.maskView.setVisibility(View.GONE);
    }

    @Override
    public final void computeScroll() {
        // computeScrollOffset is true while a scroll is running; postInvalidate asks for another
        // frame, which calls this method again until the scroll ends.
        if (this.scroller.computeScrollOffset()) {
            scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Events on their way to children are tracked too, so drags that start over a child still
        // move the panel; the superclass decides whether to intercept.
        handleTouch(event);
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        handleTouch(event);
        // Returning true keeps the panel receiving the rest of the gesture after DOWN; the gesture
        // detector sees each event after handleTouch.
        this.gestureDetector.onTouchEvent(event);
        return true;
    }

    public void setListener(ActionListenerBase listener) {
    }

    public void setRootView(RelativeLayout view) {
        this.parentLayout = view;
        // Turning off clipping on the parent lets its children draw outside their own bounds.
        this.parentLayout.setClipChildren(false);
        if (this.maskView == null) {
            this.maskView = new View(getContext());
            // translucent grey overlay behind the sliding panel
            this.maskView.setBackgroundColor(1431655765);
            this.maskView.setOnTouchListener(new SlideTouchListener(3, this));
        }
        // The mask fills the parent and is added before the panel, so it lies beneath it. One mask
        // is reused across calls.
        RelativeLayout.LayoutParams maskLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // addView throws if a view already has a parent, so both the mask and the panel are
        // detached first, which lets this method be called more than once.
        if (this.maskView.getParent() != null) {
            ((ViewGroup) this.maskView.getParent()).removeView(this.maskView);
        }
        this.parentLayout.addView(this.maskView, maskLayout);
        // Full width, wrapped height, pinned to the parent's bottom. The panel starts hidden.
        RelativeLayout.LayoutParams selfLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        selfLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        this.parentLayout.addView(this, selfLayout);
        hideView((Boolean) false);
    }
}
