/*
 * Lets callers build a row's menu through the app's SwipeMenu wrapper. The library's left menu is
 * ignored.
 */
package app.ui.swipemenu;

import app.ui.menu.SwipeMenu;

import com.yanzhenjie.recyclerview.SwipeMenuCreator;

public interface MenuCreator extends SwipeMenuCreator {
    void createMenu(SwipeMenu swipeMenu, int position);

    /** The app's rows have a right-hand menu only. */
    @Override
    default void onCreateMenu(com.yanzhenjie.recyclerview.SwipeMenu leftMenu, com.yanzhenjie.recyclerview.SwipeMenu rightMenu, int position) {
        createMenu(new SwipeMenu(rightMenu), position);
    }
}
