/*
 * Caches a row's title and detail text views, looked up once by id, so binding can set text
 * without searching the view each time.
 */
package app.about;

import app.adapter.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

import com.ou.speedword.R;

public final class AboutViewHolder extends BaseViewHolder {
    public final TextView detailView;
    public final TextView titleView;

    public AboutViewHolder(View view) {
        super();
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.detailView = (TextView) view.findViewById(R.id.detail);
    }
}
