package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import com.afollestad.materialdialogs.color.view.ObservableEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ou.speedword.root.login.sub.SignUpFragment;
import com.ou.speedword.root.setting.advice.AdviceActivity;

import databinding.EditFormBinding;

/**
 * Text watcher shared by several views; {@link #type} selects how {@link #target} reacts.
 */
public final class MultiTextWatcher implements TextWatcher {
    /**
     * Selects the reaction in each callback: 0 for SignUpFragment, 1 for SearchView, 2 for
     * ObservableEditText, 3 for e_2, 4 for TextInputLayout, and any other value for
     * AdviceActivity.
     */
    public final int type;
    /**
     * Must be an instance of the class that matches type, otherwise the cast in the callback
     * throws ClassCastException.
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
        // Only type 0 does any work here, and that work is limited to the argument check.
        switch (this.type) {
            case 0: {
                f7.i_2.f(s, "s");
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
                f7.i_2.f(s, "s");
                return;
            }
            case 1: {
                SearchView searchView = (SearchView) this.target;
                // Stores the current query text in d0 as a side effect, then tests it for
                // emptiness.
                boolean empty = TextUtils.isEmpty(searchView.d0 = searchView.p.getText());
                searchView.x(!empty);
                // w stays at 8 unless c0 is set, S is clear and the query is empty. In that case u
                // is set to 8 and w is set to 0.
                int visibility = 8;
                if (searchView.c0 && !searchView.S && empty) {
                    searchView.u.setVisibility(8);
                    visibility = 0;
                }
                searchView.w.setVisibility(visibility);
                searchView.t();
                searchView.w();
                s.toString();
                return;
            }
            case 2: {
                f7.i_2.g(s, "s");
                ObservableEditText observableEditText = (ObservableEditText) this.target;
                // While f is set, the listener is skipped. afterTextChanged clears f, so each
                // setting of f suppresses only one change.
                if (!observableEditText.f) {
                    Q6.k_2 listener = observableEditText.e;
                    if (listener != null) {
                        listener.j(s.toString());
                    }
                }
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
                f7.i_2.f(s, "s");
                v0.a_2 binding = ((SignUpFragment) this.target).binding;
                f7.i_2.c(binding);
                ((EditFormBinding) binding).rightButton.setEnabled(true);
                return;
            }
            case 1: {
                // Types 1 and 2 leave the switch, and nothing follows it, so they end just like a
                // return.
                break;
            }
            case 2: {
                ((ObservableEditText) this.target).f = false;
                break;
            }
            case 3: {
                com.google.android.material.textfield.e_2 iconDelegate = (com.google.android.material.textfield.e_2) this.target;
                // Toggles only when no suffix text is set. The result is true only while the field
                // has focus and holds at least one character.
                if (iconDelegate.a.getSuffixText() == null) {
                    iconDelegate.d(iconDelegate.a.hasFocus() && s.length() > 0);
                }
                return;
            }
            case 4: {
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                textInputLayout.s(!textInputLayout.Q0, false);
                // The two length updates are independent, so either one, both or neither can run.
                if (textInputLayout.j) {
                    textInputLayout.n(s.length());
                }
                if (textInputLayout.q) {
                    textInputLayout.t(s.length());
                }
                return;
            }
            // Every type outside 0 to 4 ends here, so target must be an AdviceActivity.
            default: {
                int flag = AdviceActivity.INIT_FLAG;
                ((AdviceActivity) this.target).onAdviceTextChanged();
                return;
            }
        }
    }
}
