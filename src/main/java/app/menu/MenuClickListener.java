package app.menu;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

/**
 * Swipe-menu clicks of a list whose rows carry no menu actions (kind 7: the words of a plan day):
 * the opened menu is closed again.
 */
public final class MenuClickListener implements OnItemMenuClickListener {
    public final int kind;

    public MenuClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onItemClick(SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu();
    }
}
