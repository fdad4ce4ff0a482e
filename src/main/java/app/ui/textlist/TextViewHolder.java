/*
 * Finds the row's text view once, when the holder is created.
 */
package app.ui.textlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ou.speedword.R;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextView text;

    public TextViewHolder(View view) {
        super(view);
        // This is null if the layout has no R.id.text, and TextListAdapter checks for that.
        this.text = (TextView) view.findViewById(R.id.text);
    }
}
