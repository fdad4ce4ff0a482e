/*
 * Looks up the row's title, flag, name, count and status views and its action button once, when
 * the holder is created, so binding can set them without searching the view again. A layout
 * lacking one of these ids leaves that field null, and a view of another type fails the cast.
 */
package app.ui.list;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.list.RecyclerViewHolder;

import com.ou.speedword.R;

public final class ItemViewHolder extends RecyclerViewHolder {
    public final TextView title;
    public final ImageView flagView;
    public final TextView nameView;
    public final TextView countView;
    public final TextView statusView;
    public final Button moreButton;

    public ItemViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.tv_title);
        this.flagView = (ImageView) view.findViewById(R.id.iv_flag);
        this.nameView = (TextView) view.findViewById(R.id.tv_name);
        this.countView = (TextView) view.findViewById(R.id.tv_count);
        this.statusView = (TextView) view.findViewById(R.id.tv_status);
        this.moreButton = (Button) view.findViewById(R.id.btn_action);
    }
}
