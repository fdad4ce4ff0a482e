package quizui;

import android.view.animation.Animation;

/**
 * Listener of the fade-out of the answer image; the animation keeps the image hidden afterwards
 * (fillAfter), so there is nothing more to do at its steps.
 */
public final class FadeOutListener implements Animation.AnimationListener {

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
