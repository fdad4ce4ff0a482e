package menu;


/** Told when the pointer comes to rest on a menu item and when it leaves it. */
public interface MenuHoverListener {
    void onItemHoverEnter(ClickableSpanLink menu, MenuEntry item);

    void onItemHoverExit(ClickableSpanLink menu, MenuEntry item);
}
