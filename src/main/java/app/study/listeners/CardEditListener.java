package app.study.listeners;

import app.profile.ProfileBinding;

import com.ou.speedword.root.study.StudyCardActivity;

/** Dismiss listener of the study card's word editor popup: the keyboard it opened is closed. */
public final class CardEditListener implements ProfileBinding.DismissListener {
    public final StudyCardActivity activity;

    public CardEditListener(StudyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(ProfileBinding popup) {
        activity.hideKeyboard();
    }
}
