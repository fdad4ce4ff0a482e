package app.duplicates;

import android.view.View;
import android.widget.Button;

import app.adapter.DuplicatesAdapterData;

import com.ou.speedword.R;

/** A group's header row of the duplicates list: the group's title and count and its merge button (btnMerge). */
public final class DuplicateButtonViewHolder extends DuplicatesAdapterData.RowHolder {
    public final Button button;

    public DuplicateButtonViewHolder(View itemView) {
        super(itemView);
        this.button = itemView.findViewById(R.id.btnMerge);
    }
}
