package prompt;

import android.app.Activity;

import consent.ConsentAction;

import dialogs.MaterialDialogBuilder;

import garranix.ActionCallback;

import com.ou.speedword.R;

/**
 * The privacy consent dialog of the first start. Agree stores the consent and goes on
 * (ActionCallback mode 1); Disagree closes the start screen without going on.
 */
public final class PrivacyPrompt {
    public final Activity activity;
    public final ConsentAction consentAction;

    public PrivacyPrompt(Activity activity, ConsentAction consentAction) {
        this.activity = activity;
        this.consentAction = consentAction;
    }

    public final void show() {
        MaterialDialogBuilder dialog = new MaterialDialogBuilder(activity);
        dialog.cancelable(false);
        MaterialDialogBuilder.title(dialog, R.string.privacy_title, null, 2);
        MaterialDialogBuilder.message(dialog, R.string.privacy_message, null, 6);
        MaterialDialogBuilder.positiveButton(dialog, R.string.privacy_agree, null, new ActionCallback(this, dialog, consentAction), 2);
        MaterialDialogBuilder.negativeButton(dialog, R.string.privacy_disagree, null, it -> {
            dialog.dismiss();
            activity.finish();
            return kotlin.Unit.INSTANCE;
        }, 2);
        dialog.show();
    }
}
