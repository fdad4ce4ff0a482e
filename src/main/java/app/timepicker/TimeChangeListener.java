package app.timepicker;

import android.widget.TimePicker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;

/**
 * Keeps the time dialog's OK button usable while the user turns the picker: any time of day is a
 * valid remind time.
 */
public final class TimeChangeListener implements TimePicker.OnTimeChangedListener {
    public final TimePicker picker;
    public final MaterialDialog dialog;

    public TimeChangeListener(TimePicker picker, MaterialDialog dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        DialogActionExtKt.setActionButtonEnabled(dialog, WhichButton.POSITIVE, true);
    }
}
