/*
 * Waits for an animation to end and then, if the delay in seconds is positive, posts a
 * MessageEvent that carries this listener to a Handler so it runs later.
 */
package app.text.detect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.widget.TextView;

import events.MessageEvent;

public final class DelayedEndListener extends AnimatorListenerAdapter {
    public final Runnable callback;
    public final float delaySeconds;
    public final String text;
    public final TextView view;

    public DelayedEndListener(float f, TextView textView, Runnable runnable, String str) {
        this.delaySeconds = f;
        this.view = textView;
        this.text = str;
        this.callback = runnable;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        float f = this.delaySeconds;
        if (f > 0.0f) {
            // Seconds become milliseconds, so 1.5 gives 1500. The no-argument Handler binds to the
            // current thread's Looper, so this end callback must arrive on a Looper thread. A
            // delay of zero or less posts nothing.
            new Handler().postDelayed(new MessageEvent(9, this), (long) (f * 1000.0f));
        }
    }
}
