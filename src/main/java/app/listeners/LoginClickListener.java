/*
 * Handles clicks on the login screen. One listener class serves every button, and the action code
 * fixed at construction decides what a click does. Most codes either navigate away from the
 * LoginFragment or hand a SharePlatform to its startLogin. The email action instead validates the
 * two text fields, builds a parameter list and posts it through the shared LoginManager, with a
 * LoginResultHandler that reports back to the same fragment.
 */
package app.listeners;

import format.MessageFormatter;
import databinding.LoginFormBinding;
import app.account.share.SharePlatform;
import app.navigation.BaseActivity;
import app.navigation.NavigationFragment;
import app.text.TextCleaner;
import app.text.detect.Analytics;
import app.text.detect.ToastHelper;
import app.util.collect.CollectionUtils;
import app.util.collect.EmptyList;
import app.util.support.AppUtils;
import app.wxlogin.WxLoginHelper;

import android.view.View;

import com.ou.speedword.R;
import com.ou.speedword.models.managers.user.LoginManager;
import com.ou.speedword.models.managers.user.User;
import com.ou.speedword.root.login.sub.LoginFragment;

import intrinsics.KotlinIntrinsics;

import session.LoginSession;

import androidx.viewbinding.ViewBinding;


import java.util.ArrayList;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * Chosen once per button when the listener is built. Any value outside 0 to 6 falls to the
     * default branch, which starts SharePlatform.Facebook login.
     */
    public final int action;
    /**
     * The fragment whose binding, navigation and login methods every branch uses; it is held for
     * the listener's lifetime.
     */
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment, int i) {
        this.action = i;
        this.fragment = loginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginFragment loginFragment = this.fragment;
        // Action codes: 0 close, 1 register, 2 email/password submit, 3 reset password, 4
        // Huawei, 5 QQ, 6 WeChat or WeChat QR.
        switch (this.action) {
            case 0:
                loginFragment.close();
                return;
            case 1:
                // Navigates along the sign-up action id and passes the clicked view along; the
                // null and 4 go unchanged to navigateTo$default.
                NavigationFragment.navigateTo$default(loginFragment, R.id.action_loginFragment_to_signUpFragment, view, null, 4);
                return;
            case 2:
                // When checkAgreement returns false, the click ends with no field validation and
                // no request.
                if (loginFragment.checkAgreement()) {
                    ViewBinding viewBinding = loginFragment.binding;
                    // checkNotNull throws if the binding is null, so a click without a binding
                    // fails here rather than at the cast.
                    KotlinIntrinsics.checkNotNull(viewBinding);
                    // Both fields are read through TextCleaner.trim, and every check below tests
                    // the trimmed values, not the raw text.
                    String retrieveString = TextCleaner.trim(((LoginFormBinding) viewBinding).accountInput.getText().toString());
                    ViewBinding viewBinding2 = loginFragment.binding;
                    KotlinIntrinsics.checkNotNull(viewBinding2);
                    String retrieveString2 = TextCleaner.trim(((LoginFormBinding) viewBinding2).passwordInput.getText().toString());
                    // The email is checked first. An empty or invalid address shows
                    // tips_empty_email and the password is never examined, so with both fields
                    // empty only the email message appears.
                    if (retrieveString.length() == 0 || !AppUtils.isValidEmail(retrieveString)) {
                        ToastHelper.showMessageRes(R.string.tips_empty_email);
                        return;
                    } else if (!(retrieveString2.length() == 0)) {
                        // Reached only with a valid email and a non-empty password; password
                        // length is not checked on this screen. Focus is cleared from both fields
                        // before the request starts.
                        ViewBinding viewBinding3 = loginFragment.binding;
                        KotlinIntrinsics.checkNotNull(viewBinding3);
                        ((LoginFormBinding) viewBinding3).accountInput.clearFocus();
                        ViewBinding viewBinding4 = loginFragment.binding;
                        KotlinIntrinsics.checkNotNull(viewBinding4);
                        ((LoginFormBinding) viewBinding4).passwordInput.clearFocus();
                        // The keyboard is hidden only when the hosting activity is a BaseActivity;
                        // any other activity, or none, skips that step.
                        androidx.fragment.app.FragmentActivity activity = loginFragment.getActivity();
                        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                        if (baseActivity != null) {
                            baseActivity.hideKeyboard();
                        }
                        // Called with the activity and tips_on_login before the request is posted;
                        // the result handler calls d_2.v when the result arrives.
                        com.bumptech.glide.d_2.W(loginFragment.getActivity(), R.string.tips_on_login);
                        LoginManager loginManager = LoginSession.getLoginManager();
                        // Kind 1 of LoginResultHandler, whose invoke forwards the success flag and
                        // message to this fragment's onLoginResult.
                        LoginResultHandler loginResultHandler = new LoginResultHandler(loginFragment, 1);
                        loginManager.getClass();
                        SharePlatform sharePlatform = SharePlatform.Email;
                        // The login type is set on the manager before postLogin, and the same
                        // Email platform value also goes into the parameters and the audit call.
                        loginManager.setLoginType(sharePlatform);
                        // Starts from an empty mutable list, so params holds exactly the four
                        // pairs below, in order: email, transformed password, login type, device
                        // type.
                        ArrayList params = CollectionUtils.toMutableList(EmptyList.INSTANCE);
                        MessageFormatter.addParam(User.Field.Email.getValue(), retrieveString, params);
                        // The password is sent as c_2.x of the trimmed text, not as the text
                        // itself.
                        MessageFormatter.addParam(User.Field.Password.getValue(), com.bumptech.glide.c_2.x(retrieveString2), params);
                        MessageFormatter.addParam(User.Field.LoginType.getValue(), sharePlatform.getValue(), params);
                        MessageFormatter.addParam(User.Field.DeviceType.getValue(), "Android", params);
                        loginManager.postLogin(params, loginResultHandler);
                        // The audit call receives only the platform, with null for its other two
                        // arguments.
                        loginManager.auditLoginInfo(sharePlatform, null, null);
                        Analytics.logEvent("login");
                        return;
                    } else {
                        ToastHelper.showMessageRes(R.string.tips_empty_pwd);
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                NavigationFragment.navigateTo$default(loginFragment, R.id.action_loginFragment_to_sendCodeFragment, view, null, 4);
                return;
            case 4:
                // The third-party branches only pass their SharePlatform to startLogin; the
                // agreement check made by the email branch is not made here.
                loginFragment.startLogin(SharePlatform.Huawei);
                return;
            case 5:
                loginFragment.startLogin(SharePlatform.QQ);
                return;
            case 6:
                // Without the WeChat app installed, fall back to QR-code login.
                if (WxLoginHelper.instance.getApi().isWXAppInstalled()) {
                    loginFragment.startLogin(SharePlatform.Wechat);
                    return;
                } else {
                    loginFragment.startLogin(SharePlatform.Wechat_QR);
                    return;
                }
            default:
                loginFragment.startLogin(SharePlatform.Facebook);
                return;
        }
    }
}
