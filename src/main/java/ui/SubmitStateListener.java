package ui;

import app.profile.ProfileBinding;

/** Told when a popup's submit button should be turned off or on again. */
public interface SubmitStateListener {
    void disableSubmitButton(ProfileBinding profile);

    void enableSubmitButton(ProfileBinding profile);
}
