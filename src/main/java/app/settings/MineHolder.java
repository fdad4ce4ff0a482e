/*
 * Holds the title and value text views of a Mine row, found by id once when the row view is
 * created.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseViewHolder;

public final class MineHolder extends BaseViewHolder {
    public final TextView titleText;
    public final TextView valueText;

    public MineHolder(View view) {
        this.titleText = (TextView) view.findViewById(2131297239);
        this.valueText = (TextView) view.findViewById(2131297226);
    }
}
