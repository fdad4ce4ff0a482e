package task;

import android.widget.EditText;

import com.ou.speedword.root.setting.advice.AdviceActivity;

/**
 * A screen step posted to run once the first layout is done. Kind 9: the advice screen puts the
 * cursor in its text field and opens the keyboard.
 */
public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        AdviceActivity activity = (AdviceActivity) this.target;
        EditText text = (EditText) activity.binding.text;
        text.requestFocus();
        activity.showKeyboard(text);
    }
}
