/*
 * Builds a choice dialog in code from one DialogOptions object. onCreate applies cancelability,
 * onCreateView stacks an optional title, an optional message and one full-width button per action
 * item in a vertical column, and onStart sets the outside-tap rule once the dialog exists. Every
 * setting comes from the options field, fixed when the fragment is constructed.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import options.DialogOptions;

/**
 * The app's choice dialog: title, message and a column of buttons, one per ActionItem. Tapping a
 * button closes the dialog and then runs the item's action.
 */
public class ConfirmDialogFragment extends DialogFragment {
    /** The Kotlin companion object of this class; callers touch it before building a dialog. */
    public static final Object Companion = new Object();

    public final DialogOptions options;

    public ConfirmDialogFragment() {
        this(new DialogOptions());
    }

    public ConfirmDialogFragment(DialogOptions options) {
        this.options = options;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(options.cancelable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // On a screen of density 2, dp(16) gives 32 px of padding on each side.
        int padding = dp(16);
        layout.setPadding(padding, padding, padding, padding);
        if (options.title != null) {
            TextView titleView = new TextView(requireContext());
            titleView.setText(options.title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            layout.addView(titleView);
        }
        if (options.message != null) {
            TextView messageView = new TextView(requireContext());
            messageView.setText(options.message);
            messageView.setPadding(0, dp(8), 0, dp(8));
            layout.addView(messageView);
        }
        // items takes precedence when both lists are set; actions is read only when items is null,
        // and with neither set the dialog has no buttons.
        List entries = options.items != null ? options.items : options.actions;
        if (entries != null) {
            for (Object entry : entries) {
                // Each entry is cast to ActionItem, so a list holding another type throws
                // ClassCastException while the view is being built.
                final ActionItem item = (ActionItem) entry;
                Button button = new Button(requireContext());
                button.setText(item.title);
                // Only STYLE_SECONDARY changes the look; any other style value keeps the button's
                // default text colour.
                if (item.style == ActionItem.STYLE_SECONDARY) {
                    button.setTextColor(Color.GRAY);
                }
                button.setOnClickListener(v -> {
                    // The dialog is dismissed before the action runs, and a button whose action is
                    // null only closes the dialog.
                    dismiss();
                    if (item.action != null) {
                        item.action.invoke();
                    }
                });
                layout.addView(button, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // An outside tap cancels only when all four option flags are true; any one of them
            // false keeps the dialog open.
            dialog.setCanceledOnTouchOutside(options.canceledOnTouchOutside && options.closeOnTouchOutside
                    && options.cancelOnTouchOutside && options.outsideCancelable);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 8 dp at density 1.5 gives 12 px, and 16 dp at density 2.75
        // gives 44 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
