package insets;

import menu.MenuEntry;
import menu.ShownMenu;

/**
 * Run a moment after the pointer rests on an item of a cascading menu: closes the menu shown after
 * the hovered one and opens the item's submenu.
 */
public final class DeferredTask implements Runnable {
    public final Object owner;
    public final ShownMenu next;
    public final MenuEntry item;
    public final Object menu;

    public DeferredTask(Object owner, ShownMenu next, MenuEntry item, Object menu) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.close();
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            item.performAction();
        }
    }
}
