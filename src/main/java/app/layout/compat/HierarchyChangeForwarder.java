package app.layout.compat;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Lets the layout react to child changes and still forwards each change to the listener the layout
 * holds, if there is one.
 */
public final class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener {
    public HierarchyChangeForwarder(CoordinatorLayout layout) {
        this.layout = layout;
    }

    public final CoordinatorLayout layout;

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (layout.mOnHierarchyChangeListener != null) {
            layout.mOnHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        // Only a removal re-runs the layout's child pass, and it runs before the held listener
        // hears of it.
        layout.onChildViewsChanged(2);
        if (layout.mOnHierarchyChangeListener != null) {
            layout.mOnHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}
