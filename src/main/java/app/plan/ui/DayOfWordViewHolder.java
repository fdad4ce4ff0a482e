/*
 * Keeps the title, subtitle and icon views of a word row. They are looked up once by id when the
 * holder is made, so the adapter can bind a row without searching its view tree each time.
 */
package app.plan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.BaseViewHolder;

import com.ou.speedword.R;

public final class DayOfWordViewHolder extends BaseViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;

    public DayOfWordViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.titleText);
        this.subtitleView = (TextView) view.findViewById(R.id.subtitle1);
        this.iconView = (ImageView) view.findViewById(R.id.icon);
    }
}
