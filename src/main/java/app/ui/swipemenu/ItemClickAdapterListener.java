/*
 * Forwards a row's click to the wrapper adapter's item-click listener together with the holder's
 * current position.
 */
package app.ui.swipemenu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickAdapterListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final SwipeWrapperAdapter owner;

    public ItemClickAdapterListener(SwipeWrapperAdapter swipeWrapperAdapter, RecyclerView.ViewHolder viewHolder) {
        this.owner = swipeWrapperAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time and counts the wrapper's header rows. The listener is
        // looked up at click time too.
        this.owner.itemClickListener.onItemClick(view, this.holder.getAdapterPosition());
    }
}
