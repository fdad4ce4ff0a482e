package app.ui.menu;

import app.ui.swipemenu.SwipeMenuItem;

/**
 * The swipe menu of one row as the app's menu creators fill it: each added item becomes a button
 * of the SwipeRecyclerView library's menu it wraps.
 */
public final class SwipeMenu {
    public final com.yanzhenjie.recyclerview.SwipeMenu menu;

    public SwipeMenu(com.yanzhenjie.recyclerview.SwipeMenu menu) {
        this.menu = menu;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menu.addMenuItem(item.toLibraryItem());
    }
}
