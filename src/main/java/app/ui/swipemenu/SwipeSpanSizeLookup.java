package app.ui.swipemenu;

import androidx.appcompat.app.q_2;
import androidx.recyclerview.widget.GridLayoutManager;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import o.k_2;

/**
 * Header and footer positions get manager.F; other positions go to the delegate, or 1 when there
 * is none.
 */
public final class SwipeSpanSizeLookup extends q_2 {
    public final GridLayoutManager manager;
    public final Object owner;
    public final int mode;
    public final q_2 delegate;

    /**
     * mode fixes the owner type: 0 needs a SwipeWrapperAdapter, any other value a
     * SwipeRecyclerView, or the cast fails.
     */
    public SwipeSpanSizeLookup(Object owner, GridLayoutManager gridLayoutManager, q_2 lookup, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.manager = gridLayoutManager;
        this.delegate = lookup;
    }

    @Override
    public final int j(int position) {
        switch (this.mode) {
            case 0:
                k_2 indexedSource = ((SwipeWrapperAdapter) this.owner).headerAdapter;
                // Negative positions skip the header range and fall through to the footer test.
                if (position < 0 || position >= indexedSource.g()) {
                    if (!((SwipeWrapperAdapter) this.owner).isFooterPosition(position)) {
                        q_2 lookup = this.delegate;
                        if (lookup != null) {
                            // Mode 0 passes the wrapper position to the delegate unchanged.
                            return lookup.j(position);
                        }
                        return 1;
                    }
                }
                return this.manager.F;
            default:
                SwipeRecyclerView swipeRecyclerView = (SwipeRecyclerView) this.owner;
                SwipeWrapperAdapter swipeWrapperAdapter = swipeRecyclerView.R0;
                if (position < 0 || position >= swipeWrapperAdapter.headerAdapter.g()) {
                    swipeWrapperAdapter.getClass();
                    if (!swipeRecyclerView.R0.isFooterPosition(position)) {
                        q_2 lookup = this.delegate;
                        if (lookup != null) {
                            // The header count is subtracted so the delegate sees positions of the
                            // wrapped data only.
                            return lookup.j(position - swipeRecyclerView.getHeaderCount());
                        }
                        return 1;
                    }
                }
                return this.manager.F;
        }
    }
}
