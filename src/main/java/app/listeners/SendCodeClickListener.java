/*
 * Handles the two clicks on the send-code screen, chosen by kind: 0 goes back, and any other kind
 * checks the e-mail and starts a verification-code request. The request's outcome reaches
 * ResultHandler kind 0, which re-enables secondButton after it is disabled here and moves on to
 * the reset screen on success.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.util.collect.CollectionUtils;
import app.util.collect.EmptyList;

import com.ou.android.network.ResponseCallback;
import com.ou.android.network.HttpMethod;
import com.ou.speedword.R;
import com.ou.speedword.models.managers.user.LoginManager;
import com.ou.speedword.models.managers.user.User;
import com.ou.speedword.root.login.sub.SendCodeFragment;

import app.text.detect.Analytics;
import app.text.detect.ToastHelper;

import databinding.SendCodeBinding;

import format.MessageFormatter;

import intrinsics.KotlinIntrinsics;

import app.navigation.BaseActivity;
import app.navigation.NavigationFragment;

import session.LoginSession;

import app.text.TextCleaner;

import app.util.support.AppUtils;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

public final class SendCodeClickListener implements View.OnClickListener {
    /**
     * 0 pops back; every other value runs the send-code flow.
     */
    public final int kind;

    public final SendCodeFragment fragment;

    public SendCodeClickListener(SendCodeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        SendCodeFragment callback = this.fragment;
        switch (kind) {
            case 0:
                NavigationFragment.popBack(callback, 3);
                break;
            default:
                {
                    ViewBinding viewBinding = callback.binding;
                    KotlinIntrinsics.checkNotNull(viewBinding);
                    SendCodeBinding binding = (SendCodeBinding) viewBinding;
                    EditText editText = binding.emailInput;
                    String email = TextCleaner.trim(editText.getText().toString());
                    // An empty or malformed e-mail shows code_email_invalid and nothing is sent.
                    if (email.length() != 0 && AppUtils.isValidEmail(email)) {
                        // Focus is cleared, but the keyboard is hidden only when the host activity
                        // is a BaseActivity.
                        editText.clearFocus();
                        androidx.fragment.app.FragmentActivity hostActivity = callback.getActivity();
                        BaseActivity baseActivity;
                        if (hostActivity instanceof BaseActivity) {
                            baseActivity = (BaseActivity) hostActivity;
                        } else {
                            baseActivity = null;
                        }
                        if (baseActivity != null) {
                            baseActivity.hideKeyboard();
                        }

                        binding.secondButton.setEnabled(false);
                        com.bumptech.glide.d_2.W(callback.getActivity(), R.string.sending_code);
                        LoginManager loginManager = LoginSession.getLoginManager();
                        // The handler gets the binding to re-enable the button, the e-mail to pass
                        // on under KEY_EMAIL, and this fragment for strings and navigation.
                        ResultHandler resultHandler = new ResultHandler(binding, email, callback, 0);
                        loginManager.getClass();
                        // Request a verification code for the e-mail address
                        ArrayList params = CollectionUtils.toMutableList(EmptyList.INSTANCE);
                        // The e-mail is the only parameter, keyed by User.Field.Email's value.
                        MessageFormatter.addParam(User.Field.Email.getValue(), email, params);
                        com.bumptech.glide.d_2.k("https://www.wordbook.example/speedword/login/safe_code",
                                HttpMethod.Get, params, new ResponseCallback(1, resultHandler));
                        // Logged right after the request is handed off and before its result, so
                        // failed sends are counted too.
                        Analytics.logEvent("sendCode");
                    } else {
                        ToastHelper.showMessageRes(R.string.code_email_invalid);
                    }
                    break;
                }
        }
    }
}
