package app.ui.swipemenu;

public interface ItemSwipeHandler {
    /**
     * The parameter named viewHolder is a SwipeMenuClick, not a RecyclerView holder.
     */
    void onSwiped(SwipeMenuClick viewHolder, int position);
}
