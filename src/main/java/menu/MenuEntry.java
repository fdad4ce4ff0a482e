package menu;

/** An item of a cascading menu. */
public interface MenuEntry {
    boolean isEnabled();

    boolean hasSubMenu();

    /** Does what picking the item does (for an item with a submenu, opens it). */
    boolean performAction();
}
