package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a RecyclerAdapter; position is the row it was last bound to (-1 before the first
 * bind).
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public int position = -1;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /** getAbsoluteAdapterPosition under the short name callers use. */
    public final int b() {
        return getAbsoluteAdapterPosition();
    }

    /** getAdapterPosition under the short name callers use. */
    public final int c() {
        return getAdapterPosition();
    }

    /** getBindingAdapterPosition under the short name callers use. */
    public final int d() {
        return getBindingAdapterPosition();
    }
}
