/*
 * Holds the title and value text views of a Data row, found by id once when the row view is
 * created.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseViewHolder;

public final class DataHolder extends BaseViewHolder {

    public final TextView titleText;
    public final TextView valueText;

    public DataHolder(View view) {
        this.titleText = (TextView) view.findViewById(2131297239);
        this.valueText = (TextView) view.findViewById(2131297226);
    }
}
