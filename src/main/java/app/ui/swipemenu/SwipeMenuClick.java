package app.ui.swipemenu;

import com.yanzhenjie.recyclerview.SwipeMenuBridge;

/**
 * A tap on a swipe-menu button: direction is the menu's side (-1 the right-hand menu, 1 the left),
 * position the button's index in that menu. closeMenu closes the open menu.
 */
public final class SwipeMenuClick {
    public final SwipeMenuBridge bridge;
    public final int direction;
    public final int position;

    public SwipeMenuClick(SwipeMenuBridge bridge) {
        this.bridge = bridge;
        this.direction = bridge.getDirection();
        this.position = bridge.getPosition();
    }

    public void closeMenu() {
        bridge.closeMenu();
    }
}
