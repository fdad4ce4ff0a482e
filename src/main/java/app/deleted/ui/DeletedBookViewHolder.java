/*
 * Holds the views of one deleted-book list row. Each view is looked up once by resource id when
 * the holder is built, so the adapter's binding only sets text, images, colors and listeners on
 * these fields.
 */
package app.deleted.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.list.RecyclerViewHolder;

public final class DeletedBookViewHolder extends RecyclerViewHolder {
    public final TextView titleLabel;
    public final ImageView flagImage;
    public final TextView languageLabel;
    public final TextView countLabel;
    public final TextView noteLabel;
    public final Button actionButton;

    public DeletedBookViewHolder(View view) {
        super(view);
        // The same title id is also used by the deleted-word row holder.
        this.titleLabel = (TextView) view.findViewById(2131297239);
        this.flagImage = (ImageView) view.findViewById(2131296695);
        this.languageLabel = (TextView) view.findViewById(2131297169);
        this.countLabel = (TextView) view.findViewById(2131297156);
        this.noteLabel = (TextView) view.findViewById(2131297224);
        this.actionButton = (Button) view.findViewById(2131296434);
    }
}
