/*
 * Chooses how many grid columns a position spans.
 */
package app.ui.swipemenu;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.collection.SparseArrayCompat;

/**
 * Header and footer positions get the manager's span count; other positions go to the delegate, or 1 when there
 * is none.
 */
public final class SwipeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GridLayoutManager manager;
    public final Object owner;
    /**
     * Mode 0 treats owner as a SwipeWrapperAdapter. Any other mode treats it as a
     * SwipeRecyclerView. A mismatch throws ClassCastException.
     */
    public final int mode;
    /**
     * The lookup that was installed before, which may be null.
     */
    public final GridLayoutManager.SpanSizeLookup delegate;

    public SwipeSpanSizeLookup(Object owner, GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup lookup, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.manager = gridLayoutManager;
        this.delegate = lookup;
    }

    @Override
    public final int getSpanSize(int position) {
        switch (this.mode) {
            case 0:
                SparseArrayCompat indexedSource = ((SwipeWrapperAdapter) this.owner).headerAdapter;
                // Example: 2 headers and span count 3. Positions 0 and 1 span 3, and so does a
                // footer position.
                if (position < 0 || position >= indexedSource.size()) {
                    if (!((SwipeWrapperAdapter) this.owner).isFooterPosition(position)) {
                        GridLayoutManager.SpanSizeLookup lookup = this.delegate;
                        if (lookup != null) {
                            // This mode passes the position on without subtracting the headers.
                            return lookup.getSpanSize(position);
                        }
                        return 1;
                    }
                }
                return this.manager.getSpanCount();
            default:
                SwipeRecyclerView swipeRecyclerView = (SwipeRecyclerView) this.owner;
                RecyclerView.Adapter originAdapter = swipeRecyclerView.getOriginAdapter();
                if (position < 0 || position >= swipeRecyclerView.getHeaderCount()) {
                    originAdapter.getClass();
                    // Example: 2 headers and 5 items. Positions 2 to 6 reach the delegate as 0 to
                    // 4, and position 7 onward spans the full row.
                    if (position < swipeRecyclerView.getHeaderCount() + originAdapter.getItemCount()) {
                        GridLayoutManager.SpanSizeLookup lookup = this.delegate;
                        if (lookup != null) {
                            return lookup.getSpanSize(position - swipeRecyclerView.getHeaderCount());
                        }
                        return 1;
                    }
                }
                return this.manager.getSpanCount();
        }
    }
}
