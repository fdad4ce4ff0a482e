/*
 * Wraps another adapter and places header views before its items and footer views after them. With
 * H headers, N items and F footers, positions 0 to H-1 are headers, H to H+N-1 are items and the
 * rest are footers. For example, 2, 5 and 1 give 8 rows, with the footer at 7. Item calls go to
 * the wrapped adapter with the position shifted by H. When menuCreator is set, onCreateViewHolder
 * puts each item view inside a swipe layout, and onBindViewHolder fills that layout's menus.
 */
package app.ui.swipemenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ou.speedword.R;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemLongClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import androidx.collection.SparseArrayCompat;

import java.lang.reflect.Field;
import java.util.List;

public final class SwipeWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Keys are view types and values are the views. The header array works the same way.
     */
    public SparseArrayCompat<View> footerAdapter;
    public SparseArrayCompat<View> headerAdapter;
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;
    public OnItemMenuClickListener menuClickListener;
    public MenuCreator menuCreator;
    public RecyclerView.Adapter wrappedAdapter;
    public LayoutInflater inflater;

    /**
     * Walks up to the class just below Object. For holder subclasses this is
     * RecyclerView.ViewHolder, where itemView is declared.
     */
    public static Class getTopSuperclass(Class cls) {
        Class superclass = cls.getSuperclass();
        return (superclass == null || superclass.equals(Object.class)) ? cls : getTopSuperclass(superclass);
    }

    @Override
    public final int getItemCount() {
        int headerCount = this.headerAdapter.size() + 0;
        return this.footerAdapter.size() + headerCount + this.wrappedAdapter.getItemCount();
    }

    public final boolean isExtraViewHolder(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof PlaceholderViewHolder) {
            return true;
        }
        int c = viewHolder.getAdapterPosition();
        // An unbound holder reports -1, which fails both checks.
        return (c >= 0 && c < this.headerAdapter.size()) || isFooterPosition(c);
    }

    public final boolean isFooterPosition(int position) {
        return position >= this.headerAdapter.size() + 0 + this.wrappedAdapter.getItemCount();
    }

    @Override
    public final long getItemId(int position) {
        // Headers and footers get -position-1. Example: position 0 gives -1 and position 7 gives
        // -8. Items defer to the wrapped adapter at the shifted position.
        return (position < 0 || position >= 0 + this.headerAdapter.size()) ? isFooterPosition(position) ? (-position) - 1 : this.wrappedAdapter.getItemId(position - this.headerAdapter.size()) : (-position) - 1;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position >= 0 && position < 0 + this.headerAdapter.size()) {
            // The header's key doubles as its view type, and onCreateViewHolder looks the view up
            // by that key.
            return this.headerAdapter.keyAt(position);
        }
        if (isFooterPosition(position)) {
            // Example: 2 headers, 5 items and position 7 give footer index 0.
            return this.footerAdapter.keyAt(position - this.headerAdapter.size() - this.wrappedAdapter.getItemCount());
        }
        return this.wrappedAdapter.getItemViewType(position - this.headerAdapter.size());
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Wraps the existing lookup so that headers and footers span a whole row.
            gridLayoutManager.setSpanSizeLookup(new SwipeSpanSizeLookup(this, gridLayoutManager, gridLayoutManager.getSpanSizeLookup(), 0));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        if (isExtraViewHolder(viewHolder)) {
            return;
        }
        View view = viewHolder.itemView;
        // The position without the headers, used both for the menu and for the wrapped adapter.
        int adapterPosition = position - this.headerAdapter.size();
        if ((view instanceof SwipeMenuLayout) && this.menuCreator != null) {
            SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) view;
            SwipeMenu swipeMenu = new SwipeMenu(swipeMenuLayout);
            SwipeMenu swipeMenu2 = new SwipeMenu(swipeMenuLayout);
            this.menuCreator.createMenu(new app.ui.menu.SwipeMenu(swipeMenu2), adapterPosition);
            // The layout is expected to hold SwipeMenuViews at child indexes 0 and 2. The value
            // passed after the layout is 1 here and -1 for child 2.
            SwipeMenuView swipeMenuView = (SwipeMenuView) swipeMenuLayout.getChildAt(0);
            if (swipeMenu.hasMenuItems()) {
                swipeMenuView.setOrientation(0);
                swipeMenuView.createMenu(viewHolder, swipeMenu, swipeMenuLayout, 1, this.menuClickListener);
            } else if (swipeMenuView.getChildCount() > 0) {
                // A recycled row can carry old buttons, so they are cleared when the new menu is
                // empty.
                swipeMenuView.removeAllViews();
            }
            SwipeMenuView swipeMenuView2 = (SwipeMenuView) swipeMenuLayout.getChildAt(2);
            if (swipeMenu2.hasMenuItems()) {
                swipeMenuView2.setOrientation(0);
                swipeMenuView2.createMenu(viewHolder, swipeMenu2, swipeMenuLayout, -1, this.menuClickListener);
            } else if (swipeMenuView2.getChildCount() > 0) {
                swipeMenuView2.removeAllViews();
            }
        }
        this.wrappedAdapter.onBindViewHolder(viewHolder, adapterPosition, list);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Header and footer keys must differ from the wrapped adapter's view types. Otherwise an
        // item would get a header or footer view.
        View view = this.headerAdapter.get(viewType);
        if (view != null) {
            return new PlaceholderViewHolder(view);
        }
        View footerView = this.footerAdapter.get(viewType);
        if (footerView != null) {
            return new PlaceholderViewHolder(footerView);
        }
        RecyclerView.ViewHolder onCreateViewHolder = this.wrappedAdapter.onCreateViewHolder(viewGroup, viewType);
        if (this.itemClickListener != null) {
            // Listeners go on the original item view before the swap, so taps on the content still
            // reach them.
            onCreateViewHolder.itemView.setOnClickListener(new ItemClickAdapterListener(this, onCreateViewHolder));
        }
        if (this.itemLongClickListener != null) {
            onCreateViewHolder.itemView.setOnLongClickListener(new ItemLongClickAdapterListener(this, onCreateViewHolder));
        }
        if (this.menuCreator == null) {
            return onCreateViewHolder;
        }
        // Only rows with a menu creator get the swipe wrapper. The item view is placed in its
        // swipe_content container.
        View wrapperView = this.inflater.inflate(2131493126, viewGroup, false);
        ((ViewGroup) wrapperView.findViewById(R.id.swipe_content)).addView(onCreateViewHolder.itemView);
        // Swap the holder's itemView for the swipe wrapper view.
        try {
            Class<?> topSuperclass = getTopSuperclass(onCreateViewHolder.getClass());
            Field declaredField = topSuperclass.getDeclaredField("itemView");
            if (!declaredField.isAccessible()) {
                declaredField.setAccessible(true);
            }
            // itemView has to point at the wrapper, because onBindViewHolder looks for a
            // SwipeMenuLayout there.
            declaredField.set(onCreateViewHolder, wrapperView);
        } catch (Exception unused) {
        }
        return onCreateViewHolder;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {
        if (isExtraViewHolder(viewHolder)) {
            // Returning false for header and footer holders tells RecyclerView not to recycle
            // them.
            return false;
        }
        return this.wrappedAdapter.onFailedToRecycleView(viewHolder);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        if (isExtraViewHolder(viewHolder)) {
            ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
                return;
            }
            return;
        }
        this.wrappedAdapter.onViewAttachedToWindow(viewHolder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        if (isExtraViewHolder(viewHolder)) {
            return;
        }
        this.wrappedAdapter.onViewDetachedFromWindow(viewHolder);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        if (isExtraViewHolder(viewHolder)) {
            return;
        }
        this.wrappedAdapter.onViewRecycled(viewHolder);
    }

    /**
     * Binding happens in the overload with payloads, which RecyclerView calls. This abstract
     * method has to exist, so it is empty.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }
}
