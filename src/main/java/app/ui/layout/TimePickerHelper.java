package app.ui.layout;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Sizes a dialog to its custom view once that view is laid out. Kind 9: the remind time dialog in
 * landscape, which is made as wide as its time picker.
 */
public final class TimePickerHelper {
    public final int kind;
    public final MaterialDialog dialog;

    public TimePickerHelper(int kind, MaterialDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    public void onLaidOut(View view) {
        dialog.maxWidth(null, view.getMeasuredWidth());
    }
}
