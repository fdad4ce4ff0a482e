/*
 * Chains the choice test's answer-image animation: when the fade-in it listens to ends, the
 * activity's fade-out animation starts on the binding's bottomLeftSize view. Start and repeat
 * events are ignored.
 */
package anim;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.ou.speedword.root.test.running.TestRunningActivity;

/** When the answer image of the choice test has faded in, it fades out again. */
public final class FadeInListener implements Animation.AnimationListener {
    public final TestRunningActivity activity;

    public FadeInListener(TestRunningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Does nothing while either the binding or the fade-out animation is null.
        if (activity.binding != null && activity.fadeOutAnimation != null) {
            ((ImageView) activity.binding.bottomLeftSize).startAnimation(activity.fadeOutAnimation);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
