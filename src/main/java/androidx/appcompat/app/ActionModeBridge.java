package androidx.appcompat.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Reaches the package-private action mode state of AppCompat's delegate, for a callback wrapper
 * kept outside this package: its sub-decor, and the clean-up after its action mode ended.
 */
public final class ActionModeBridge {
    private ActionModeBridge() {
    }

    public static ViewGroup subDecor(AppCompatDelegate appCompatDelegate) {
        return ((AppCompatDelegateImpl) appCompatDelegate).mSubDecor;
    }

    /**
     * Stops showing the action mode popup, fades the action mode view out (hiding it and ending
     * its mode at the end of the fade), drops the action mode and asks for insets again.
     */
    public static void onActionModeDestroyed(AppCompatDelegate appCompatDelegate) {
        final AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) appCompatDelegate;
        if (delegate.mActionModePopup != null) {
            delegate.mWindow.getDecorView().removeCallbacks(delegate.mShowActionModePopup);
        }
        if (delegate.mActionModeView != null) {
            ViewPropertyAnimatorCompat running = delegate.mFadeAnim;
            if (running != null) {
                running.cancel();
            }
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(delegate.mActionModeView);
            animator.alpha(0.0f);
            delegate.mFadeAnim = animator;
            animator.setListener(new ViewPropertyAnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(View view) {
                    delegate.mActionModeView.setVisibility(View.GONE);
                    if (delegate.mActionModePopup != null) {
                        delegate.mActionModePopup.dismiss();
                    } else if (delegate.mActionModeView.getParent() instanceof View) {
                        ViewCompat.requestApplyInsets((View) delegate.mActionModeView.getParent());
                    }
                    delegate.mActionModeView.killMode();
                    delegate.mFadeAnim.setListener(null);
                    delegate.mFadeAnim = null;
                    ViewCompat.requestApplyInsets(delegate.mSubDecor);
                }
            });
        }
        delegate.mActionMode = null;
        ViewCompat.requestApplyInsets(delegate.mSubDecor);
    }
}
