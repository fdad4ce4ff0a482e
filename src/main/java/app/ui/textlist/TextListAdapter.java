/*
 * Shows a list of strings, one row each. Each row comes from a fixed layout, and its text view is
 * set through TextViewHolder.
 */
package app.ui.textlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class TextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Each element must be a String. Another type throws ClassCastException in onBindViewHolder,
     * and a null element throws NullPointerException there.
     */
    public List datas;

    public TextListAdapter(Context context, List list) {
        this.context = context;
        this.datas = list;
    }

    @Override
    public final int getItemCount() {
        return this.datas.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
        String str = (String) this.datas.get(position);
        TextView text = textViewHolder.text;
        // A layout without the text view leaves the row blank instead of throwing.
        if (text != null) {
            text.setText(str.toString());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(2131493055, viewGroup, false);
        return new TextViewHolder(inflate);
    }
}
