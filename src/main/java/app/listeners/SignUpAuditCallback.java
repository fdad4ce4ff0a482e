/*
 * Decides whether sign-up goes ahead from an audit result of (success, Language verdict, error
 * message). A failed audit call still registers with the stored e-mail, nickname and password; a
 * completed audit registers only on Language.Normal, and otherwise shows cos_audit_fail with the
 * error and re-enables sign-up.
 */
package app.listeners;

import app.audit.Language;

import com.ou.speedword.R;
import com.ou.speedword.root.login.sub.SignUpFragment;

import app.text.detect.ToastHelper;

import app.core.UnitValue;

import functions.Function3;

import intrinsics.KotlinIntrinsics;

/**
 * Registers the account once the nickname audit has passed or could not be performed.
 */
public final class SignUpAuditCallback implements Function3 {

    public final SignUpFragment fragment;

    public final String email;

    public final String nickname;

    public final String password;

    public SignUpAuditCallback(SignUpFragment fragment, String email, String nickname, String password) {
        this.fragment = fragment;
        this.email = email;
        this.nickname = nickname;
        this.password = password;
    }

    @Override
    public final Object invoke(Object _argument1, Object _argument2, Object _argument3) {
        boolean success = (Boolean) _argument1;
        Language result = (Language) _argument2;
        String errorMsg = (String) _argument3;
        // The verdict must be non-null even when success is false, or this throws before any
        // branch runs.
        KotlinIntrinsics.checkParameterNotNull(result, "rtn");
        com.bumptech.glide.d_2.v();
        if (success) {
            if (result == Language.Normal) {
                fragment.register(email, nickname, password);
            } else {
                // Two spaces separate the fail text from the error, and a null error adds nothing.
                String str = fragment.getString(R.string.cos_audit_fail) + "  " + (errorMsg == null ? "" : errorMsg);
                ToastHelper.showMessage(str);
                fragment.enableSignUp();
            }
        } else {
            fragment.register(email, nickname, password);
        }
        return UnitValue.INSTANCE;
    }
}
