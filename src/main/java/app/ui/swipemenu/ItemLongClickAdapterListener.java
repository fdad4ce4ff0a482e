/*
 * Forwards a row's long click to the wrapper adapter's listener with the holder's current
 * position.
 */
package app.ui.swipemenu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemLongClickAdapterListener implements View.OnLongClickListener {
    public final RecyclerView.ViewHolder holder;
    public final SwipeWrapperAdapter owner;

    public ItemLongClickAdapterListener(SwipeWrapperAdapter swipeWrapperAdapter, RecyclerView.ViewHolder viewHolder) {
        this.owner = swipeWrapperAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The position is read at press time and includes the wrapper's header rows.
        this.owner.itemLongClickListener.onItemLongClick(view, this.holder.getAdapterPosition());
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
