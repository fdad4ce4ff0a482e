/*
 * Holds the title text, value text and switch of a Remind row, found by id once; the row layout
 * must contain all three views.
 */
package app.settings;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import app.adapter.BaseViewHolder;

public final class RemindHolder extends BaseViewHolder {
    public final TextView titleText;
    public final TextView valueText;
    public final Switch switchView;

    public RemindHolder(View view) {
        this.titleText = (TextView) view.findViewById(2131297239);
        this.valueText = (TextView) view.findViewById(2131297226);
        this.switchView = (Switch) view.findViewById(2131297061);
    }
}
