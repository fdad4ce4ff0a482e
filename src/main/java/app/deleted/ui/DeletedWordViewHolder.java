/*
 * Holds the title, subtitle and image views of one deleted-word row, looked up once by resource id
 * so DeletedWordsAdapter can fill them on each bind.
 */
package app.deleted.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.list.RecyclerViewHolder;

public final class DeletedWordViewHolder extends RecyclerViewHolder {
    public final TextView titleLabel;
    public final TextView subtitleLabel;
    public final ImageView imageView;

    public DeletedWordViewHolder(View view) {
        super(view);
        this.titleLabel = (TextView) view.findViewById(2131297239);
        this.subtitleLabel = (TextView) view.findViewById(2131297245);
        this.imageView = (ImageView) view.findViewById(2131296703);
    }
}
