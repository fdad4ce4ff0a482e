package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base of the app's RecyclerView adapters: one row layout, a list of items, and the row position
 * kept in each RecyclerViewHolder at bind time. Subclasses make and fill the holders.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int layoutResId;
    public final Context context;
    public List items;

    public RecyclerAdapter(int layoutResId, Context context, List items) {
        this.layoutResId = layoutResId;
        this.context = context;
        this.items = items;
    }

    /** Replaces the items; the caller notifies the change. */
    public void setItems(List items) {
        this.items = items;
    }

    /** A new, unattached row view from the row layout. */
    public final View inflateItemView() {
        return LayoutInflater.from(context).inflate(layoutResId, null, false);
    }

    /** The part of binding every row shares: the holder remembers the position it shows. */
    public final void bindCommon(RecyclerViewHolder holder, int position) {
        holder.position = position;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
