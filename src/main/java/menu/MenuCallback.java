package menu;

import android.view.MenuItem;


/** Told when an item of a menu is picked, or the menu is left without picking one. */
public interface MenuCallback {
    void onCancel(ClickableSpanLink menu);

    boolean onMenuItemSelected(ClickableSpanLink menu, MenuItem item);
}
