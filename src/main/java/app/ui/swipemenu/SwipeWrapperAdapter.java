package app.ui.swipemenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.b0_2;
import androidx.recyclerview.widget.n0_2;

import com.ou.speedword.R;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import H1.b_2;

import o.k_2;

import androidx.slidingpanelayout.widget.d_2;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Positions run: headers in [0, header count), then wrapped items, then footers. When menuCreator
 * is set, rows are wrapped in a swipe layout.
 */
public final class SwipeWrapperAdapter extends b0_2 {
    public k_2 footerAdapter;
    public k_2 headerAdapter;
    public d_2 itemClickListener;
    public d_2 itemLongClickListener;
    public d_2 menuClickListener;
    public MenuCreator menuCreator;
    public b0_2 wrappedAdapter;
    public LayoutInflater inflater;

    /**
     * Stops at the last class before Object; a holder extending RecyclerView.ViewHolder yields
     * RecyclerView.ViewHolder, which declares itemView.
     */
    public static Class getTopSuperclass(Class cls) {
        Class superclass = cls.getSuperclass();
        return (superclass == null || superclass.equals(Object.class)) ? cls : getTopSuperclass(superclass);
    }

    @Override
    public final int a() {
        int headerCount = this.headerAdapter.g() + 0;
        // E.g. 2 headers, 5 items and 1 footer give 8.
        return this.footerAdapter.g() + headerCount + this.wrappedAdapter.a();
    }

    public final boolean isExtraViewHolder(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof PlaceholderViewHolder) {
            return true;
        }
        int c = viewHolder.c();
        // The position check also catches extra holders that are not PlaceholderViewHolder
        // instances.
        return (c >= 0 && c < this.headerAdapter.g()) || isFooterPosition(c);
    }

    public final boolean isFooterPosition(int position) {
        // No upper bound: every position from headers plus items on is a footer; e.g. 2 headers
        // and 5 items give 7 onward.
        return position >= this.headerAdapter.g() + 0 + this.wrappedAdapter.a();
    }

    @Override
    public final long b(int position) {
        // Headers and footers get -position - 1, so position 0 gives -1 and 3 gives -4; wrapped
        // items keep their own ids at header-shifted positions.
        return (position < 0 || position >= 0 + this.headerAdapter.g()) ? isFooterPosition(position) ? (-position) - 1 : this.wrappedAdapter.b(position - this.headerAdapter.g()) : (-position) - 1;
    }

    @Override
    public final int c(int position) {
        if (position >= 0 && position < 0 + this.headerAdapter.g()) {
            return this.headerAdapter.e(position);
        }
        if (isFooterPosition(position)) {
            // Footer index is position minus headers minus items; e.g. 2 headers, 5 items,
            // position 8 gives footer 1.
            return this.footerAdapter.e(position - this.headerAdapter.g() - this.wrappedAdapter.a());
        }
        return this.wrappedAdapter.c(position - this.headerAdapter.g());
    }

    @Override
    public final void k(RecyclerView recyclerView) {
        // Wraps any existing span lookup rather than replacing it; each call adds one more wrapper
        // around it.
        this.wrappedAdapter.k(recyclerView);
        n0_2 layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.K = new SwipeSpanSizeLookup(this, gridLayoutManager, gridLayoutManager.K, 0);
        }
    }

    @Override
    public final void m(RecyclerView.ViewHolder viewHolder, int position, List list) {
        // Header and footer views arrive prebuilt, so they are never bound.
        if (isExtraViewHolder(viewHolder)) {
            return;
        }
        View view = viewHolder.itemView;
        // Position without headers; menuCreator and the wrapped adapter both use it, e.g. position
        // 3 with 2 headers gives 1.
        int adapterPosition = position - this.headerAdapter.g();
        if ((view instanceof SwipeMenuLayout) && this.menuCreator != null) {
            SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) view;
            b_2 swipeMenu = new b_2(3);
            b_2 swipeMenu2 = new b_2(3);
            this.menuCreator.createMenu(swipeMenu2, adapterPosition);
            SwipeMenuView swipeMenuView = (SwipeMenuView) swipeMenuLayout.getChildAt(0);
            // Holders are reused, so an empty menu clears views left from an earlier bind.
            if (!swipeMenu.a.isEmpty()) {
                swipeMenuView.setOrientation(0);
                swipeMenuView.a(viewHolder, swipeMenu, swipeMenuLayout, 1, this.menuClickListener);
            } else if (swipeMenuView.getChildCount() > 0) {
                swipeMenuView.removeAllViews();
            }
            SwipeMenuView swipeMenuView2 = (SwipeMenuView) swipeMenuLayout.getChildAt(2);
            if (!swipeMenu2.a.isEmpty()) {
                swipeMenuView2.setOrientation(0);
                swipeMenuView2.a(viewHolder, swipeMenu2, swipeMenuLayout, -1, this.menuClickListener);
            } else if (swipeMenuView2.getChildCount() > 0) {
                swipeMenuView2.removeAllViews();
            }
        }
        // The payload list is passed unchanged.
        this.wrappedAdapter.m(viewHolder, adapterPosition, list);
    }

    @Override
    public final RecyclerView.ViewHolder n(ViewGroup viewGroup, int viewType) {
        // Header and footer adapters map viewType to a View, and null means the type is not
        // theirs; headers are checked first.
        View view = (View) this.headerAdapter.d(viewType);
        if (view != null) {
            return new PlaceholderViewHolder(view);
        }
        View footerView = (View) this.footerAdapter.d(viewType);
        if (footerView != null) {
            return new PlaceholderViewHolder(footerView);
        }
        RecyclerView.ViewHolder onCreateViewHolder = this.wrappedAdapter.n(viewGroup, viewType);
        // Listeners are attached once at creation, not on each bind.
        if (this.itemClickListener != null) {
            onCreateViewHolder.itemView.setOnClickListener(new ItemClickAdapterListener(this, onCreateViewHolder));
        }
        if (this.itemLongClickListener != null) {
            onCreateViewHolder.itemView.setOnLongClickListener(new ItemLongClickAdapterListener(this, onCreateViewHolder));
        }
        if (this.menuCreator == null) {
            return onCreateViewHolder;
        }
        // The item view moves into the wrapper's content container, so the wrapper becomes the row
        // view.
        View wrapperView = this.inflater.inflate(2131493126, viewGroup, false);
        ((ViewGroup) wrapperView.findViewById(R.id.item_layout_content)).addView(onCreateViewHolder.itemView);
        // Swap the holder's itemView for the swipe wrapper view.
        try {
            // itemView is final, so it is written by reflection; any failure is dropped and the
            // holder keeps its original itemView.
            Class<?> topSuperclass = getTopSuperclass(onCreateViewHolder.getClass());
            Field declaredField = topSuperclass.getDeclaredField("itemView");
            // Writing a final instance field through reflection requires setAccessible(true).
            if (!declaredField.isAccessible()) {
                declaredField.setAccessible(true);
            }
            declaredField.set(onCreateViewHolder, wrapperView);
        } catch (Exception unused) {
        }
        return onCreateViewHolder;
    }

    @Override
    public final void o(RecyclerView recyclerView) {
        this.wrappedAdapter.o(recyclerView);
    }

    /**
     * This callback and the ones below skip header and footer holders, so the wrapped adapter sees
     * only its own holders.
     */
    @Override
    public final boolean p(RecyclerView.ViewHolder viewHolder) {
        if (isExtraViewHolder(viewHolder)) {
            return false;
        }
        return this.wrappedAdapter.p(viewHolder);
    }

    @Override
    public final void q(RecyclerView.ViewHolder viewHolder) {
        if (isExtraViewHolder(viewHolder)) {
            ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
            // Only staggered-grid params are changed; other layouts leave extra holders as they
            // are.
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).f = true;
                return;
            }
            return;
        }
        this.wrappedAdapter.q(viewHolder);
    }

    @Override
    public final void r(RecyclerView.ViewHolder viewHolder) {
        if (isExtraViewHolder(viewHolder)) {
            return;
        }
        this.wrappedAdapter.r(viewHolder);
    }

    @Override
    public final void s(RecyclerView.ViewHolder viewHolder) {
        if (isExtraViewHolder(viewHolder)) {
            return;
        }
        this.wrappedAdapter.s(viewHolder);
    }

    /**
     * Binding happens in the overload that takes a payload list, so this one does nothing.
     */
    @Override
    public final void l(RecyclerView.ViewHolder viewHolder, int position) {
    }
}
