package dialog;

import kotlin.jvm.functions.Function0;

/**
 * One button of a ConfirmDialogFragment: its label, the work it runs when tapped, and its style
 * (14 a normal action, 12 a secondary one such as cancel, shown in grey).
 */
public final class ActionItem {
    public static final int STYLE_NORMAL = 14;
    public static final int STYLE_SECONDARY = 12;

    public final String title;
    public final Function0<?> action;
    public final int style;

    public ActionItem(String title, Function0<?> action, int style) {
        this.title = title;
        this.action = action;
        this.style = style;
    }
}
