package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** A popup showing a menu and the submenus opened from it, one after the other. */
public final class CascadePopup {
    /** Runs the delayed submenu opening; callbacks are posted with their menu as token. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The menus on screen, the first one first. */
    public final List<ShownMenu> entries = new ArrayList<>();
}
