/*
 * Holds the title and date text views of a header row, found by the same ids DayViewHolder uses
 * for its title and date.
 */
package app.plan.ui;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseViewHolder;

public final class TitleViewHolder extends BaseViewHolder {
    public final TextView dateView;
    public final TextView titleView;

    public TitleViewHolder(View view) {
        this.titleView = (TextView) view.findViewById(2131297239);
        this.dateView = (TextView) view.findViewById(2131297226);
    }
}
