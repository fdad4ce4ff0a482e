package app.shared.ui;

import android.view.View;
import android.widget.Button;

import com.ou.speedword.R;

import app.ui.list.RecyclerViewHolder;

/**
 * Row of the shared-books list; revokeButton opens the revoke menu for the row's book.
 */
public final class SharedBookViewHolder extends RecyclerViewHolder {
    public final Button revokeButton;

    public SharedBookViewHolder(View view) {
        super(view);
        this.revokeButton = (Button) view.findViewById(R.id.btnMore);
    }
}
