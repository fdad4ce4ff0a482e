package com.ou.android.customui.slide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import app.review.InsetListener;

/**
 * A panel that slides up from the bottom of its parent with one content view in it. show slides it
 * in, hide slides it out and then hides it and the parent it sits in. touchHandler runs the panel's delayed work on the main
 * thread; startX and startY are where the current touch began; listener is the object the popup
 * that owns the panel gets its events through; edgeToEdgeSafeAreaOverlayBinding keeps the panel
 * clear of the system bars.
 */
public class SlideTouchView extends FrameLayout {
    private static final int SLIDE_DURATION = 250;

    public Handler touchHandler = new Handler(Looper.getMainLooper());
    public int startX;
    public int startY;
    public Scroller scroller;
    public Object listener;
    public InsetListener edgeToEdgeSafeAreaOverlayBinding;
    private View contentView;
    private boolean showing;

    public SlideTouchView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void initScroller() {
        scroller = new Scroller(getContext(), new DecelerateInterpolator());
    }

    public View getContentView() {
        return contentView;
    }

    /** Makes view the panel's only content. */
    public void setContentView(View view) {
        if (contentView == view) {
            return;
        }
        removeAllViews();
        contentView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        showing = true;
        touchHandler.removeCallbacksAndMessages(null);
        setVisibility(VISIBLE);
        post(() -> {
            setTranslationY(getHeight());
            animate().translationY(0).setDuration(SLIDE_DURATION).start();
        });
    }

    public void hide() {
        showing = false;
        animate().cancel();
        animate().translationY(getHeight()).setDuration(SLIDE_DURATION)
                .withEndAction(() -> {
                    if (!showing) {
                        setVisibility(GONE);
                        // The dimmed layer the panel sits in goes away with it.
                        if (getParent() instanceof View) {
                            ((View) getParent()).setVisibility(GONE);
                        }
                    }
                })
                .start();
    }
}
