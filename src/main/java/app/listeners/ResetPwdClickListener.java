/*
 * Handles the two buttons of the reset-password screen. Action 0 pops back; any other action
 * validates the typed code and new password and posts a reset request for the fragment's email.
 * The checks run in a fixed order and stop at the first failure with its own message, so the user
 * sees one problem per tap.
 */
package app.listeners;

import format.MessageFormatter;
import databinding.ResetPwdFormBinding;
import app.navigation.BaseActivity;
import app.navigation.NavigationFragment;
import app.text.TextCleaner;
import app.text.detect.Analytics;
import app.text.detect.ToastHelper;
import app.util.collect.CollectionUtils;
import app.util.collect.EmptyList;

import android.view.View;
import android.widget.EditText;

import com.ou.android.network.HttpMethod;
import com.ou.android.network.ServerEnvironment;
import com.ou.android.network.ResponseCallback;
import com.ou.speedword.R;
import com.ou.speedword.models.managers.user.LoginManager;
import com.ou.speedword.models.managers.user.User;
import com.ou.speedword.root.login.sub.ResetPwdFragment;

import intrinsics.KotlinIntrinsics;

import session.LoginSession;

import core.Pair;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

public final class ResetPwdClickListener implements View.OnClickListener {
    /**
     * 0 pops back; every other value runs the reset branch.
     */
    public final int action;
    public final ResetPwdFragment fragment;

    public ResetPwdClickListener(ResetPwdFragment resetPwdFragment, int i) {
        this.action = i;
        this.fragment = resetPwdFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ResetPwdFragment resetPwdFragment = this.fragment;
        switch (this.action) {
            case 0:
                NavigationFragment.popBack(resetPwdFragment, 3);
                return;
            default:
                ViewBinding viewBinding = resetPwdFragment.binding;
                KotlinIntrinsics.checkNotNull(viewBinding);
                ResetPwdFormBinding resetPwdFormBinding = (ResetPwdFormBinding) viewBinding;
                String str = resetPwdFragment.email;
                // Without an email on the fragment the click does nothing: no message is shown and
                // no field text is read.
                if (str != null) {
                    EditText editText = resetPwdFormBinding.safeCodeInput;
                    String retrieveString = TextCleaner.trim(editText.getText().toString());
                    EditText editText2 = resetPwdFormBinding.passwordInput;
                    String retrieveString2 = TextCleaner.trim(editText2.getText().toString());
                    EditText editText3 = resetPwdFormBinding.confirmInput;
                    String retrieveString3 = TextCleaner.trim(editText3.getText().toString());
                    // Check order: empty code, empty password, empty confirmation, password
                    // length, then match. For example, a 5-character password typed twice fails on
                    // length with tips_pwd_invalid and never reaches the match check.
                    if (retrieveString.length() == 0) {
                        ToastHelper.showMessageRes(R.string.tips_emp_safe_code);
                        return;
                    } else if (retrieveString2.length() == 0) {
                        ToastHelper.showMessageRes(R.string.tips_emp_pwd);
                        return;
                    } else if (retrieveString3.length() == 0) {
                        ToastHelper.showMessageRes(R.string.tips_emp_confirm);
                        return;
                    } else if (retrieveString2.length() < 6 || retrieveString2.length() > 20) {
                        // Length is counted on the trimmed password and must be 6 to 20 characters
                        // inclusive. Only the password is measured, because a differing
                        // confirmation fails the next check.
                        ToastHelper.showMessageRes(R.string.tips_pwd_invalid);
                        return;
                    } else if (!retrieveString2.equals(retrieveString3)) {
                        ToastHelper.showMessageRes(R.string.tips_pwd_confirm_invalid);
                        return;
                    } else {
                        // All three fields lose focus, and the keyboard is hidden if the activity
                        // is a BaseActivity, before the request goes out.
                        editText.clearFocus();
                        editText2.clearFocus();
                        editText3.clearFocus();
                        androidx.fragment.app.FragmentActivity activity = resetPwdFragment.getActivity();
                        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                        if (baseActivity != null) {
                            baseActivity.hideKeyboard();
                        }
                        com.bumptech.glide.d_2.W(resetPwdFragment.getActivity(), R.string.tips_on_reset);
                        LoginManager loginManager = LoginSession.getLoginManager();
                        MultiCallback callback = new MultiCallback(0, resetPwdFragment);
                        loginManager.getClass();
                        // params holds, in order, the email, the code under the key safe_code, and
                        // the password after c_2.x; the confirmation is not sent.
                        ArrayList params = CollectionUtils.toMutableList(EmptyList.INSTANCE);
                        String value = User.Field.Email.getValue();
                        // Email and code are added as plain Pairs, while the password goes through
                        // MessageFormatter.addParam as on the login form.
                        Pair pair = new Pair(value, str);
                        params.add(pair);
                        Pair pair2 = new Pair("safe_code", retrieveString);
                        params.add(pair2);
                        MessageFormatter.addParam(User.Field.Password.getValue(), com.bumptech.glide.c_2.x(retrieveString2), params);
                        ServerEnvironment[] formats = ServerEnvironment.values();
                        // The request uses HttpMethod.Post, so the code and password go in the body.
                        // Its result reaches MultiCallback kind 0 through ResponseCallback kind 1.
                        com.bumptech.glide.d_2.k("https://www.wordbook.example/speedword/login/reset",
                                HttpMethod.Post, params, new ResponseCallback(1, callback));
                        // The analytics event is logged once the request call returns, whatever
                        // the later result.
                        Analytics.logEvent("resetPwd");
                        return;
                    }
                }
                return;
        }
    }
}
