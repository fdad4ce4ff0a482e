package app.adapter;

/**
 * Base of the row holders of the app's ListView adapters (adapter.AboutBaseAdapter): a holder
 * keeps the looked-up child views of one row and is stored as the row view's tag.
 */
public abstract class BaseViewHolder {
    /** The row view, when the holder was made with one. */
    public android.view.View itemView;

    public BaseViewHolder() {
    }

    public BaseViewHolder(android.view.View itemView) {
        this.itemView = itemView;
    }
}
