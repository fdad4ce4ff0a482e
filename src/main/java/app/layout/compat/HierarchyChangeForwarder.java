/*
 * Hierarchy listener set on a CoordinatorLayout that passes child add and remove events on to the
 * layout's own stored listener when one is set. On removal, it first tells the layout that its
 * children changed, so the layout updates before that listener sees the event.
 */
package app.layout.compat;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayoutAccess;

public final class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener {
    public HierarchyChangeForwarder(CoordinatorLayout layout) {
        this.layout = layout;
    }

    public final CoordinatorLayout layout;

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // The stored listener may be null, so events are forwarded only when one is present.
        if (CoordinatorLayoutAccess.hierarchyListener(layout) != null) {
            CoordinatorLayoutAccess.hierarchyListener(layout).onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        // Runs before forwarding, so the layout is updated by the time the stored listener runs.
        CoordinatorLayoutAccess.onChildViewsChanged(layout, 2);
        if (CoordinatorLayoutAccess.hierarchyListener(layout) != null) {
            CoordinatorLayoutAccess.hierarchyListener(layout).onChildViewRemoved(parent, child);
        }
    }
}
