package app.slide;

import android.view.ViewGroup;

import app.profile.ProfileBinding;

import com.ou.speedword.root.plan.piececountpicker.PieceCountSlideView;

/**
 * Dismiss listener of a plan screen's piece-count popup (kind 19: the words of a day, 20: the days
 * of a plan): when the popup closes, its picker forgets the handler of the day it was opened for,
 * so no later pick reaches a stale day.
 */
public final class SlideListener implements ProfileBinding.DismissListener {
    public final int kind;

    public SlideListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDismiss(ProfileBinding popup) {
        PieceCountSlideView picker = find(popup.slideView);
        if (picker != null) {
            picker.setPickerHander(null);
        }
    }

    private static PieceCountSlideView find(Object view) {
        if (view instanceof PieceCountSlideView) {
            return (PieceCountSlideView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                PieceCountSlideView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
