/*
 * Holds the login form's views, passed in once through the constructor and kept in final public
 * fields, so a screen can wire listeners and read inputs without looking views up. getRoot hands
 * back the outer LinearLayout for whoever attaches the form.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ou.android.customui.button.IconTextButton;

/**
 * View binding of the login form (layout fragment_login): the sign-in buttons, the e-mail and
 * password inputs and the user-agreement row.
 */
public final class LoginFormBinding implements ViewBinding {
    public final LinearLayout layout;
    public final IconTextButton btnAgreement;
    public final Button btnClose;
    public final IconTextButton btnGoogleLogin;
    public final Button btnGuestLogin;
    public final IconTextButton btnHuaweiLogin;
    public final Button btnLogin;
    public final IconTextButton btnQqLogin;
    public final Button btnRegister;
    public final IconTextButton btnWxLogin;
    /**
     * Filled from the constructor's edtEmail argument, so the layout's e-mail input is reached
     * through accountInput, and the password input through passwordInput.
     */
    public final EditText accountInput;
    public final EditText passwordInput;
    public final RelativeLayout lytLoginUserAgreement;
    public final TextView tvAgreement;

    /**
     * The arguments are stored in the order given; the IconTextButton and Button parameters
     * alternate, so two swapped arguments of the same type still compile and bind the wrong view.
     */
    public LoginFormBinding(LinearLayout root, IconTextButton btnAgreement, Button btnClose, IconTextButton btnGoogleLogin,
            Button btnGuestLogin, IconTextButton btnHuaweiLogin, Button btnLogin, IconTextButton btnQqLogin,
            Button btnRegister, IconTextButton btnWxLogin, EditText edtEmail, EditText edtPassword,
            RelativeLayout lytLoginUserAgreement, TextView tvAgreement) {
        this.layout = root;
        this.btnAgreement = btnAgreement;
        this.btnClose = btnClose;
        this.btnGoogleLogin = btnGoogleLogin;
        this.btnGuestLogin = btnGuestLogin;
        this.btnHuaweiLogin = btnHuaweiLogin;
        this.btnLogin = btnLogin;
        this.btnQqLogin = btnQqLogin;
        this.btnRegister = btnRegister;
        this.btnWxLogin = btnWxLogin;
        this.accountInput = edtEmail;
        this.passwordInput = edtPassword;
        this.lytLoginUserAgreement = lytLoginUserAgreement;
        this.tvAgreement = tvAgreement;
    }

    @Override
    public final View getRoot() {
        // Returns the same LinearLayout passed in as root, which the ViewBinding contract uses as
        // the form's top view.
        return layout;
    }
}
