/*
 * Keeps the title TextView of a day row, looked up once by id so binding code can reach it without
 * searching the row again.
 */
package app.plan.ui;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseViewHolder;

import com.ou.speedword.R;

public final class DayOfViewHolder extends BaseViewHolder {
    public final TextView titleView;

    public DayOfViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.titleText);
    }
}
