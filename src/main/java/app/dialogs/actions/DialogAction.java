package app.dialogs.actions;

import android.widget.TimePicker;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A dialog button's click. Kind 3 (the remind time dialog): hands the time set in the dialog's
 * time picker to callback, as a Calendar of today at that hour and minute.
 */
public final class DialogAction implements Function1<MaterialDialog, Unit> {
    private static final int TIME_PICKER_ID = 2131296565;

    public final MaterialDialog dialog;
    public final int kind;
    public final Function2 callback;

    public DialogAction(MaterialDialog dialog, int kind, Function2 callback) {
        this.dialog = dialog;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(MaterialDialog clicked) {
        TimePicker picker = clicked.findViewById(TIME_PICKER_ID);
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, picker.getHour());
        time.set(Calendar.MINUTE, picker.getMinute());
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        callback.invoke(clicked, time);
        return Unit.INSTANCE;
    }
}
