package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the send-code form (layout fragment_send_code): back button btnLast, send button
 * btnSend and the e-mail input etEmail. The fragment builds it as forms.SendCodeFormBinding.
 */
public class SendCodeBinding implements ViewBinding {
    public final LinearLayout layout;
    public final Button firstButton;
    public final Button secondButton;
    public final EditText emailInput;

    public SendCodeBinding(LinearLayout root, Button firstButton, Button secondButton, EditText emailInput) {
        this.layout = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.emailInput = emailInput;
    }

    @Override
    public View getRoot() {
        return layout;
    }
}
