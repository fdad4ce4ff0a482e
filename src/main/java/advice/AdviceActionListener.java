package advice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.listeners.MultiCallback;

import com.ou.android.network.HttpMethod;
import com.ou.android.network.ResponseCallback;
import com.ou.speedword.root.setting.advice.AdviceActivity;

import kotlin.Pair;

import session.LoginSession;

import java.util.ArrayList;

/**
 * Clicks on the advice screen. Kind 0, the submit button: sends the trimmed advice text and the
 * contact field to the server, with the user id when someone is signed in; the reply goes to
 * MultiCallback kind 5. Kind 1, the blank area around the fields: hides the keyboard.
 */
public final class AdviceActionListener implements View.OnClickListener {
    public final AdviceActivity activity;
    public final int kind;

    public AdviceActionListener(AdviceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdviceActivity activity = this.activity;
        if (this.kind != 0) {
            activity.hideKeyboard();
            return;
        }
        String content = ((EditText) activity.binding.text).getText().toString().trim();
        String contact = ((EditText) activity.binding.summary).getText().toString().trim();
        activity.hideKeyboard();
        // Disabled until the reply comes back, so one text is sent once; MultiCallback kind 5
        // enables it again.
        ((Button) activity.binding.button).setEnabled(false);
        ArrayList params = new ArrayList();
        params.add(new Pair("content", content));
        params.add(new Pair("contact", contact));
        Integer userId = LoginSession.userManager().getUserId();
        if (userId != null) {
            params.add(new Pair("user_id", userId));
        }
        params.add(new Pair("device_type", "Android"));
        com.bumptech.glide.d_2.k("https://api.example/speedword/advice", HttpMethod.Post, params,
                new ResponseCallback(1, new MultiCallback(5, activity)));
    }
}
