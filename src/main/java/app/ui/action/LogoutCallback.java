package app.ui.action;

import app.analytics.AnalyticsTracker;

import app.lang.UnitValue;

import app.text.detect.ToastHelper;

import com.android.billingclient.api.G_2;
import com.ou.speedword.models.managers.user.LoginManager;
import com.ou.speedword.root.login.profile.ProfileActivity;

import app.function.BiFunction;

import app.session.LoginSession;

public final class LogoutCallback implements BiFunction {

    public final ProfileActivity activity;
    public final int mode;

    public LogoutCallback(ProfileActivity activity, int mode) {

        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result, Object message) {
        UnitValue unit;
        String errorDetail;
        ProfileActivity profileActivity;
        boolean loggedOut;
        switch (mode) {
            case 0:
                unit = UnitValue.INSTANCE;
                profileActivity = activity;
                loggedOut = (Boolean) result;
                errorDetail = (String) message;
                int profileActivityIndex = ProfileActivity.DEFAULT_INDEX;
                if (loggedOut) {
                    Object loginManagerHolder = LoginManager.lazyInstance;
                    LoginManager loginManager = LoginSession.getLoginManager();
                    loginManager.userId = null;
                    loginManager.userName = null;
                    loginManager.token = null;
                    loginManager.avatarUrl = null;
                    loginManager.userInfo = null;
                    loginManager.save();
                    ToastHelper.showMessageRes(2131886686);
                    Object trackerHolder = AnalyticsTracker.lazyInstance;
                    G_2.I().logEvent(null, "User_log_off_finished");
                    profileActivity.refreshUserInfo();
                } else {
                    ToastHelper.showMessage(profileActivity.getString(2131886685) + errorDetail);
                }

                Object loginManagerLazy = LoginManager.lazyInstance;
                LoginSession.getLoginManager().requestLogout(new LogoutCallback(profileActivity, 1));
                return unit;
            default:
                unit = UnitValue.INSTANCE;
                profileActivity = activity;
                loggedOut = (Boolean) result;
                errorDetail = (String) message;
                int profileActivityInteger = ProfileActivity.DEFAULT_INDEX;
                if (loggedOut) {
                    Object loginManagerHolder = LoginManager.lazyInstance;
                    LoginManager loginManager = LoginSession.getLoginManager();
                    loginManager.userId = null;
                    loginManager.userName = null;
                    loginManager.token = null;
                    loginManager.avatarUrl = null;
                    loginManager.userInfo = null;
                    loginManager.save();
                    ToastHelper.showMessageRes(2131886686);
                    Object trackerHolder = AnalyticsTracker.lazyInstance;
                    G_2.I().logEvent(null, "User_log_off_finished");
                    profileActivity.refreshUserInfo();
                } else {
                    ToastHelper.showMessage(profileActivity.getString(2131886685) + errorDetail);
                }

                return unit;
        }
    }
}
