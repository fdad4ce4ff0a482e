/*
 * Keeps a word row's title, detail and icon views, each found once by resource id in the row view
 * passed to the constructor.
 */
package app.onlinebook.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import checks.Intrinsics;

import app.adapter.BaseViewHolder;

public final class WordItemViewHolder extends BaseViewHolder {
    public final ImageView iconView;
    public final TextView detailView;
    public final TextView titleView;

    /**
     * A null view fails the parameter check before any lookup is made.
     */
    public WordItemViewHolder(View view) {
        super();
        Intrinsics.checkNotNullParameter(view, "view");
        this.titleView = (TextView) view.findViewById(2131297239);
        this.detailView = (TextView) view.findViewById(2131297245);
        this.iconView = (ImageView) view.findViewById(2131296703);
    }
}
