/*
 * Receives the outcome of removeLogin as a Boolean success flag and a String message, and updates
 * the profile screen. On success it clears the stored user id, name, login identifier, avatar and
 * login type, then saves them, shows a message, logs "User_log_off_finished" and refreshes the
 * profile. On failure it shows a message with the error text appended. Mode 0 then calls
 * removeLogin again with a mode-1 callback, and any other mode does not chain, so the call repeats
 * at most once.
 */
package app.ui.action;

import app.core.UnitValue;

import app.text.detect.ToastHelper;

import com.android.billingclient.api.G_2;
import com.ou.speedword.models.managers.user.LoginManager;
import com.ou.speedword.root.login.profile.ProfileActivity;

import functions.BiFunction;

import session.LoginSession;

public final class LogoutCallback implements BiFunction {

    public final ProfileActivity activity;
    /**
     * 0 for the first callback, which chains one more removeLogin; any other value ends the chain.
     */
    public final int mode;

    public LogoutCallback(ProfileActivity activity, int mode) {

        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result, Object message) {
        Object unit;
        String errorDetail;
        ProfileActivity profileActivity;
        boolean loggedOut;
        switch (mode) {
            case 0:
                unit = UnitValue.INSTANCE;
                profileActivity = activity;
                // A null result would throw when unboxed. A null message is allowed and appears as
                // "null" in the failure text.
                loggedOut = (Boolean) result;
                errorDetail = (String) message;
                int profileActivityIndex = ProfileActivity.DEFAULT_INDEX;
                if (loggedOut) {
                    LoginManager loginManager = LoginSession.getLoginManager();
                    loginManager.setUserId(null);
                    loginManager.setUserName(null);
                    loginManager.setLoginIdentifier(null);
                    loginManager.setAvatar(null);
                    loginManager.setLoginType(null);
                    // All fields are cleared first and then saved together, so the persisted login
                    // state is empty before the profile refreshes.
                    loginManager.saveUserInfo();
                    ToastHelper.showMessageRes(2131886686);
                    G_2.I().logEvent(null, "User_log_off_finished");
                    profileActivity.refreshUserInfo();
                } else {
                    ToastHelper.showMessage(profileActivity.getString(2131886685) + errorDetail);
                }

                // Runs after both success and failure.
                LoginSession.getLoginManager().removeLogin((kotlin.jvm.functions.Function2) new LogoutCallback(profileActivity, 1));
                return unit;
            // Same handling as mode 0, without the follow-up removeLogin call.
            default:
                unit = UnitValue.INSTANCE;
                profileActivity = activity;
                loggedOut = (Boolean) result;
                errorDetail = (String) message;
                int profileActivityInteger = ProfileActivity.DEFAULT_INDEX;
                if (loggedOut) {
                    LoginManager loginManager = LoginSession.getLoginManager();
                    loginManager.setUserId(null);
                    loginManager.setUserName(null);
                    loginManager.setLoginIdentifier(null);
                    loginManager.setAvatar(null);
                    loginManager.setLoginType(null);
                    loginManager.saveUserInfo();
                    ToastHelper.showMessageRes(2131886686);
                    G_2.I().logEvent(null, "User_log_off_finished");
                    profileActivity.refreshUserInfo();
                } else {
                    ToastHelper.showMessage(profileActivity.getString(2131886685) + errorDetail);
                }

                return unit;
        }
    }
}
