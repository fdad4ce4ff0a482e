/*
 * A Runnable that, when run, focuses the spelling test's answer field from the activity's binding
 * and asks the input method manager to show the soft keyboard for it.
 */
package spell;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ou.speedword.root.test.running.SpellRunningActivity;

/** Puts the focus into the spelling test's answer field and shows the keyboard (kind 0). */
public final class FocusRunnable implements Runnable {
    public final SpellRunningActivity activity;
    public final int kind;

    public FocusRunnable(SpellRunningActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The binding's paint view is cast to EditText, so a view of another type throws
        // ClassCastException here.
        EditText input = (EditText) activity.getBinding().paint;
        // Focus is requested first because showSoftInput acts on the view that has focus.
        input.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no manager the field still gets focus, but no keyboard is shown.
        if (manager != null) {
            manager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
