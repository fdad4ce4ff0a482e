package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the password reset form (layout fragment_reset_pwd): execute button btnExcute,
 * back button btnLast, and the inputs etPwd (new password), etPwd2 (confirmation) and etSafeCode
 * (the code sent by e-mail).
 */
public final class ResetPwdFormBinding implements ViewBinding {
    public final LinearLayout layout;
    public final Button firstButton;
    public final Button secondButton;
    public final EditText passwordInput;
    public final EditText confirmInput;
    public final EditText safeCodeInput;

    public ResetPwdFormBinding(LinearLayout root, Button firstButton, Button secondButton, EditText passwordInput,
            EditText confirmInput, EditText safeCodeInput) {
        this.layout = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.safeCodeInput = safeCodeInput;
    }

    @Override
    public final View getRoot() {
        return layout;
    }
}
