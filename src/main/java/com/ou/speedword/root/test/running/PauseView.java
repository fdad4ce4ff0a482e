/*
 * Builds and removes a pause overlay. setupViews must be called once after construction, because
 * the constructor adds no children. Both buttons run dismiss before they tell the listener, so
 * onContinue or onQuit find the overlay already detached and showing already false.
 */
package com.ou.speedword.root.test.running;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ou.speedword.R;

import quizui.PauseCallback;

/**
 * Full-screen overlay shown when the choice test is paused (back key): a title with a continue and
 * a quit button. The activity adds it to parent and sets showing; either button takes it away again.
 */
public final class PauseView extends FrameLayout {
    /**
     * Kept in step by dismiss, which sets it back to false every time it runs.
     */
    public boolean showing;
    /**
     * May be null; dismiss then skips the removal but still clears showing.
     */
    public ViewGroup parent;
    public Animation animation;
    public PauseCallback listener;

    public PauseView(Context context) {
        super(context);
    }

    public final void setupViews(Context context) {
        // The 0xCC alpha dims the screen behind while leaving it visible; being clickable, the
        // overlay takes taps so they do not reach the views under it.
        setBackgroundColor(Color.argb(0xCC, 0, 0, 0));
        setClickable(true);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(context);
        title.setText(R.string.test_paused);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20.0f);
        title.setGravity(Gravity.CENTER);
        Button continueButton = new Button(context);
        continueButton.setId(R.id.btnContinue);
        continueButton.setText(R.string.test_continue);
        // The listener is read at tap time, so one set by setListener after setupViews still gets
        // the call; with none set, the tap only dismisses.
        continueButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onContinue();
            }
        });
        Button quitButton = new Button(context);
        quitButton.setId(R.id.btnQuit);
        quitButton.setText(R.string.test_quit);
        quitButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onQuit();
            }
        });
        panel.addView(title);
        panel.addView(continueButton);
        panel.addView(quitButton);
        addView(panel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public final void setListener(PauseCallback listener) {
        this.listener = listener;
    }

    /** Takes the overlay off the screen it was added to. */
    public final void dismiss() {
        // Stops any animation running on the overlay before it is detached.
        clearAnimation();
        if (parent != null) {
            parent.removeView(this);
        }
        showing = false;
    }
}
