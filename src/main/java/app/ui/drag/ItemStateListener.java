package app.ui.drag;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

/**
 * Shows which row is being dragged: the row is lifted (raised and slightly transparent) while it
 * is dragged and put back when it is dropped. kind names the list it serves (2: the books tab).
 */
public final class ItemStateListener implements OnItemStateChangedListener {
    public final int kind;
    private RecyclerView.ViewHolder dragged;

    public ItemStateListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ACTION_STATE_DRAG && viewHolder != null) {
            dragged = viewHolder;
            viewHolder.itemView.setAlpha(0.8f);
            viewHolder.itemView.setTranslationZ(8f * viewHolder.itemView.getResources().getDisplayMetrics().density);
        } else if (actionState == ACTION_STATE_IDLE && dragged != null) {
            dragged.itemView.setAlpha(1f);
            dragged.itemView.setTranslationZ(0f);
            dragged = null;
        }
    }
}
