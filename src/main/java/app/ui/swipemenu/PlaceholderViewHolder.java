/*
 * A plain holder for header and footer views. The wrapper adapter recognises it by its type.
 */
package app.ui.swipemenu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
