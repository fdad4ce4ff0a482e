package options;

import java.util.List;

/**
 * What a ConfirmDialogFragment shows: a title, an optional message and one button per
 * dialog.ActionItem, and whether back (cancelable) or a touch outside (canceledOnTouchOutside)
 * closes it.
 */
public final class DialogOptions {
    public String title;
    public String message;
    public List items;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    /** Other names callers set for canceledOnTouchOutside; a touch outside closes the dialog only while all are true. */
    public boolean closeOnTouchOutside = true;
    public boolean cancelOnTouchOutside = true;
    public boolean outsideCancelable = true;
    /** Another name callers use for items; used when items is null. */
    public List actions;
}
