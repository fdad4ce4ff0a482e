package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.main.DialogLayout;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Thin wrapper over material-dialogs' MaterialDialog (a final class) under the name the code
 * uses. The static helpers are MaterialDialog's defaulted members: a button's click handler gets
 * this wrapper, not the inner dialog. The last int of each (Kotlin's default mask) is not needed:
 * a null argument already means "not given".
 */
public final class MaterialDialogBuilder {
    public final MaterialDialog dialog;

    public MaterialDialogBuilder(Context context) {
        this.dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
    }

    public final Context getWindowContext() {
        return dialog.getWindowContext();
    }

    public final Map<String, Object> getConfig() {
        return dialog.getConfig();
    }

    public final DialogLayout getDialogLayout() {
        return dialog.getView();
    }

    public final <T extends View> T findViewById(int id) {
        return dialog.findViewById(id);
    }

    public final void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public final MaterialDialogBuilder cancelable(boolean cancelable) {
        dialog.cancelable(cancelable);
        return this;
    }

    /**
     * The buttons no longer close the dialog by themselves: each click handler dismisses it (the
     * Huawei purchase dialog's handlers do so).
     */
    public final void prepare() {
        dialog.noAutoDismiss();
    }

    /** A tap outside the dialog does not close it. */
    public static MaterialDialogBuilder applyStyle(MaterialDialogBuilder builder) {
        builder.dialog.cancelOnTouchOutside(false);
        return builder;
    }

    /** The back key does not close the dialog either; only its buttons do. */
    public final void finishSetup() {
        dialog.cancelable(false);
    }

    public final void show() {
        dialog.show();
    }

    public final void dismiss() {
        dialog.dismiss();
    }

    private Function1<MaterialDialog, Unit> onClick(final Function1 click) {
        if (click == null) {
            return null;
        }
        return d -> {
            click.invoke(this);
            return Unit.INSTANCE;
        };
    }

    public static MaterialDialogBuilder title(MaterialDialogBuilder builder, Integer res, String text, int mask) {
        builder.dialog.title(res, text);
        return builder;
    }

    public static MaterialDialogBuilder message(MaterialDialogBuilder builder, Integer res, CharSequence text, int mask) {
        builder.dialog.message(res, text, null);
        return builder;
    }

    /** Message with settings applied to its text view (applySettings gets DialogMessageSettings). */
    public static MaterialDialogBuilder message(MaterialDialogBuilder builder, Integer res, CharSequence text, Function1 applySettings, int mask) {
        builder.dialog.message(res, text, applySettings);
        return builder;
    }

    public static MaterialDialogBuilder positiveButton(MaterialDialogBuilder builder, Integer res, CharSequence text, Function1 click, int mask) {
        builder.dialog.positiveButton(res, text, builder.onClick(click));
        return builder;
    }

    public static MaterialDialogBuilder negativeButton(MaterialDialogBuilder builder, Integer res, CharSequence text, Function1 click, int mask) {
        builder.dialog.negativeButton(res, text, builder.onClick(click));
        return builder;
    }

    public static MaterialDialogBuilder neutralButton(MaterialDialogBuilder builder, Integer res, CharSequence text, Function1 click, int mask) {
        builder.dialog.neutralButton(res, text, builder.onClick(click));
        return builder;
    }

    public static MaterialDialogBuilder maxWidth(MaterialDialogBuilder builder, Integer res) {
        builder.dialog.maxWidth(res, null);
        return builder;
    }
}
