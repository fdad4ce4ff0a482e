/*
 * Looks up the six child views of a list item once, at construction, so binding code can reuse the
 * fields instead of searching the view tree each time.
 */
package app.ui.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ou.speedword.R;

import app.adapter.BaseViewHolder;

public final class ItemViewHolder extends BaseViewHolder {
    public final Button actionButton;
    public final TextView badgeView;
    public final TextView detailView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * findViewById returns null for an ID absent from the layout, leaving that field null; a view
     * of another type makes the cast throw.
     */
    public ItemViewHolder(View view) {
        this.titleView = (TextView) view.findViewById(R.id.item_title);
        this.iconView = (ImageView) view.findViewById(R.id.item_icon);
        this.subtitleView = (TextView) view.findViewById(R.id.item_subtitle);
        this.detailView = (TextView) view.findViewById(R.id.item_details);
        this.badgeView = (TextView) view.findViewById(R.id.item_badge);
        this.actionButton = (Button) view.findViewById(R.id.item_action_button);
    }
}
