/*
 * The field's keyboard action reaches onEditorAction, which branches on kind. Kind 1 hands the
 * action to SpellAnswers.submit with the target as a SpellRunningActivity. Any other kind, not
 * only 0, hides the soft keyboard from the field's window and drops its focus. Both branches
 * return true, so the action counts as consumed.
 */
package wordedit;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ou.speedword.root.test.running.SpellRunningActivity;

import spell.SpellAnswers;

/**
 * Keyboard action ("done") of a text field, picked by kind: 0 (the new-book fields) closes the
 * keyboard, 1 (the spelling test's answer) checks the answer.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Object target;
    public final int kind;

    public EditorActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (this.kind) {
            case 1:
                // For kind 1 the target must be a SpellRunningActivity, or this cast throws
                // ClassCastException.
                SpellAnswers.submit((SpellRunningActivity) this.target);
                return true;
            default: {
                InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                view.clearFocus();
                return true;
            }
        }
    }
}
