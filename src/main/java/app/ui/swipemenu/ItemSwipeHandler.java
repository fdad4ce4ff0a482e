/*
 * Lets implementers receive a SwipeMenuClick wrapper and a position instead of the library's
 * SwipeMenuBridge.
 */
package app.ui.swipemenu;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

public interface ItemSwipeHandler extends OnItemMenuClickListener {
    void onSwiped(SwipeMenuClick viewHolder, int position);

    @Override
    default void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        onSwiped(new SwipeMenuClick(menuBridge), adapterPosition);
    }
}
