package com.ou.android.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * An alert laid over a screen. dismiss takes it off the screen; result tells the listener whether
 * the alert was confirmed.
 */
public class AlertView extends FrameLayout {
    public interface OnDismissListener {
        void onDismiss(AlertView view, Boolean result);
    }

    public OnDismissListener dismissListener;

    public AlertView(Context context) {
        super(context);
    }

    public AlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dismiss(Boolean result) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(this, result);
        }
    }
}
