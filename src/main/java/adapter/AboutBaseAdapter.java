package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.adapter.BaseViewHolder;

import java.util.List;

/**
 * Base of the app's ListView adapters: one row layout and a list of items. A row view is inflated
 * once, gets its holder from createViewHolder (kept as the view's tag) and is filled by
 * bindViewHolder on every use. listener is an object the screen hands to the rows' click handlers.
 */
public abstract class AboutBaseAdapter extends BaseAdapter {
    public final int layoutResId;
    public final Context context;
    public List items;
    public Object listener;

    public AboutBaseAdapter(int layoutResId, Context context, List items) {
        this.layoutResId = layoutResId;
        this.context = context;
        this.items = items;
    }

    public abstract void bindViewHolder(BaseViewHolder holder, int position);

    public abstract BaseViewHolder createViewHolder(View view);

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        bindViewHolder(holder, position);
        return convertView;
    }
}
