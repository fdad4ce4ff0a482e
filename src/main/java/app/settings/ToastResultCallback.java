/*
 * Reports how a data upload or restore went, on the owning ProfileFragment. Each case calls
 * d_2.v() first. On success it shows a success message and fetches user data again; on failure it
 * shows a failure text followed by the error. Case 0 uses the upload strings, while case 1 and any
 * other index use the restore strings, and UploadOrLogoutTask creates the index-0 instance.
 */
package app.settings;

import com.ou.speedword.R;

import app.core.UnitValue;
import functions.BiFunction;
import app.text.detect.ToastHelper;

// Dispatcher for lambda/closure call sites stored as instances of the specified interface/class.
public final class ToastResultCallback implements BiFunction {
    public final int caseIndex;
    public final ProfileFragment owner;

    /**
     * The owner comes first and the index second, the reverse of the order
     * ResultCallbackDispatcher's constructor uses.
     */
    public ToastResultCallback(ProfileFragment owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Both casts run before the switch, so every caller must pass a Boolean and then a String
        // or null. A null first argument throws when it is unboxed.
        boolean success = ((Boolean) arg0).booleanValue();
        String errorMessage = (String) arg1;
        switch (caseIndex) {
            case 0: {
                com.bumptech.glide.d_2.v();
                ProfileFragment profileFragment = this.owner;
                if (success) {
                    ToastHelper.showMessageRes(R.string.msg_my_data_upload_success);
                    // Only a success fetches user data again; a failure leaves the fragment's data
                    // as it was.
                    profileFragment.fetchUserData();
                } else {
                    String code = profileFragment.getString(R.string.msg_my_data_upload_failed);
                    // A null error becomes empty, so the toast shows only the failure text rather
                    // than the text "null" added to it.
                    if (errorMessage == null) {
                        errorMessage = "";
                    }
                    ToastHelper.showMessage(code + errorMessage);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                com.bumptech.glide.d_2.v();
                ProfileFragment profileFragment = this.owner;
                if (success) {
                    ToastHelper.showMessageRes(R.string.msg_my_data_restore_success);
                    profileFragment.fetchUserData();
                } else {
                    String code = profileFragment.getString(R.string.msg_my_data_restore_failed);
                    if (errorMessage == null) {
                        errorMessage = "";
                    }
                    ToastHelper.showMessage(code + errorMessage);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                com.bumptech.glide.d_2.v();
                ProfileFragment profileFragment = this.owner;
                if (success) {
                    ToastHelper.showMessageRes(R.string.msg_my_data_restore_success);
                    profileFragment.fetchUserData();
                } else {
                    String code = profileFragment.getString(R.string.msg_my_data_restore_failed);
                    if (errorMessage == null) {
                        errorMessage = "";
                    }
                    ToastHelper.showMessage(code + errorMessage);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
