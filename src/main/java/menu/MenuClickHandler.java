package menu;

import app.ui.swipemenu.ItemSwipeHandler;
import app.ui.swipemenu.SwipeMenuClick;

/**
 * Swipe-menu click handler of a list whose rows offer no menu items (kind 5: the mistaken-words
 * list): a click only closes the open menu.
 */
public final class MenuClickHandler implements ItemSwipeHandler {
    public final int kind;

    public MenuClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSwiped(SwipeMenuClick click, int position) {
        click.closeMenu();
    }
}
