/*
 * Drives per-frame updates for two kinds of animation. In the first, a text reveal, the animated
 * value is a character count. In the second, a progress ring, the value is a fraction passed to a
 * ProgressDrawable. The constructor chosen sets the mode, and the mode decides how payload and
 * target are cast.
 */
package app.text.detect;

import android.animation.ValueAnimator;
import android.widget.TextView;

import progress.ProgressDrawable;
import progress.ProgressRing;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The TextView constructor passes its int straight through, so any value other than 0 or 1
     * sends that instance to the ring branch.
     */
    public final int mode;
    public final Object payload;
    public final Object target;

    public AnimationUpdater(TextView textView, String str, int i) {
        this.mode = i;
        this.target = textView;
        this.payload = str;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // In text mode, an animated value of 5 on "Hello world" shows "Hello". A count larger than
        // the string length makes substring throw.
        switch (this.mode) {
            case 0:
            case 1:
                // Reveals the text up to the animated character count.
                ((TextView) this.target).setText(((String) this.payload).substring(0, Integer.parseInt(valueAnimator.getAnimatedValue().toString())));
                return;
            default:
                // The cast needs a float animator in this mode.
                float fraction = (Float) valueAnimator.getAnimatedValue();
                ProgressDrawable drawable = (ProgressDrawable) this.payload;
                ProgressRing ring = (ProgressRing) this.target;
                ProgressDrawable.updateRing(fraction, ring);
                drawable.applyProgress(fraction, ring, false);
                drawable.invalidateSelf();
                return;
        }
    }

    public AnimationUpdater(ProgressDrawable drawable, ProgressRing ring) {
        this.mode = 2;
        this.payload = drawable;
        this.target = ring;
    }
}
