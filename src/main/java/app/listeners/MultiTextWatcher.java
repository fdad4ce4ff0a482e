/*
 * Reacts to text edits for two kinds of owner, picked by type. Only afterTextChanged changes
 * state: for type 0 it enables the sign-up form's right button, and for every other type it asks
 * the AdviceActivity to update its state. The before and on callbacks only check for a null
 * argument when the type is 0.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.viewbinding.ViewBinding;

import com.ou.speedword.root.login.sub.SignUpFragment;
import com.ou.speedword.root.setting.advice.AdviceActivity;

import databinding.EditFormBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Text watcher shared by several views; {@link #type} selects how {@link #target} reacts.
 */
public final class MultiTextWatcher implements TextWatcher {
    /**
     * Selects the reaction in each callback: 0 for SignUpFragment, and any other value for
     * AdviceActivity. (The search view, the material text field and the dialogs' edit text keep
     * their own watchers inside their libraries.)
     */
    public final int type;
    /**
     * Must be a SignUpFragment when type is 0 and an AdviceActivity otherwise; the callbacks cast
     * it without checking.
     */
    public final Object target;

    public MultiTextWatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    private void onTextEdited(int start, int before, int count, CharSequence text) {

    }

    private void onTextChangeCommitted(int start, int before, int count, CharSequence text) {

    }

    private void onTextReplaced(int start, int before, int count, CharSequence text) {

    }

    private void onTextInserted(int start, int before, int count, CharSequence text) {

    }

    private void onTextDeleted(int start, int before, int count, CharSequence text) {

    }

    private void onTextSelectionChanged(int start, int before, int count, CharSequence text) {

    }

    private void onTextCompositionChanged(int start, int before, int count, CharSequence text) {

    }

    private void onEditableChanged(Editable s) {

    }

    private void onTextBeforeChange(int start, int before, int count, CharSequence text) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {
        // Only type 0 checks the text for null; no callback here changes any state.
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(s, "s");
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(s, "s");
                // The fragment's binding must exist and be an EditFormBinding; a null binding
                // fails checkNotNull with a NullPointerException.
                ViewBinding binding = ((SignUpFragment) this.target).binding;
                Intrinsics.checkNotNull(binding);
                ((EditFormBinding) binding).rightButton.setEnabled(true);
                return;
            }
            // Every other type ends here, so target must be an AdviceActivity.
            default: {
                int flag = AdviceActivity.INIT_FLAG;
                ((AdviceActivity) this.target).updateState();
                return;
            }
        }
    }
}
