package forms;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import databinding.SendCodeBinding;

/** The send-code form's view binding as SendCodeFragment builds it (databinding.SendCodeBinding). */
public final class SendCodeFormBinding extends SendCodeBinding {
    public SendCodeFormBinding(LinearLayout root, Button firstButton, Button secondButton, EditText emailInput) {
        super(root, firstButton, secondButton, emailInput);
    }
}
