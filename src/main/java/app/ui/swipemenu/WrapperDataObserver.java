/*
 * Receives change events from an adapter and reports them to the SwipeRecyclerView's current
 * adapter.
 */
package app.ui.swipemenu;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Forwards change events to the list's adapter wrapper, shifting positions by the header count so they match the wrapper.
 */
public final class WrapperDataObserver extends RecyclerView.AdapterDataObserver {
    public final SwipeRecyclerView wrapper;

    public WrapperDataObserver(SwipeRecyclerView swipeRecyclerView) {
        this.wrapper = swipeRecyclerView;
    }

    @Override
    public final void onChanged() {
        // A full refresh needs no position shift.
        this.wrapper.getAdapter().notifyDataSetChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        SwipeRecyclerView swipeRecyclerView = this.wrapper;
        swipeRecyclerView.getAdapter().notifyItemRangeRemoved(swipeRecyclerView.getHeaderCount() + positionStart, itemCount);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        SwipeRecyclerView swipeRecyclerView = this.wrapper;
        swipeRecyclerView.getAdapter().notifyItemRangeChanged(swipeRecyclerView.getHeaderCount() + positionStart, itemCount);
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        SwipeRecyclerView swipeRecyclerView = this.wrapper;
        // Example: with 2 headers, moving item 0 to item 3 becomes a move from 2 to 5. Only one
        // item is reported as moved.
        int headerCount = swipeRecyclerView.getHeaderCount() + fromPosition;
        int headerCount2 = this.wrapper.getHeaderCount() + toPosition;
        swipeRecyclerView.getAdapter().notifyItemMoved(headerCount, headerCount2);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        SwipeRecyclerView swipeRecyclerView = this.wrapper;
        // Example: 2 headers and 3 items inserted at 0 become wrapper positions 2 to 4.
        swipeRecyclerView.getAdapter().notifyItemRangeInserted(swipeRecyclerView.getHeaderCount() + positionStart, itemCount);
    }
}
