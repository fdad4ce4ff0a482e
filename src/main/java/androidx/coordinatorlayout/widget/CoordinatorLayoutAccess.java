package androidx.coordinatorlayout.widget;

import android.view.ViewGroup;

/**
 * Gives code outside androidx.coordinatorlayout.widget two package-private members of
 * CoordinatorLayout: the hierarchy listener the layout holds and its child pass.
 */
public final class CoordinatorLayoutAccess {

    private CoordinatorLayoutAccess() {
    }

    /** The listener set through setOnHierarchyChangeListener, or null. */
    public static ViewGroup.OnHierarchyChangeListener hierarchyListener(CoordinatorLayout layout) {
        return layout.mOnHierarchyChangeListener;
    }

    /** Runs the layout's dependent-child pass; type 0 is a pre-draw, 1 a nested scroll, 2 a removal. */
    public static void onChildViewsChanged(CoordinatorLayout layout, int type) {
        layout.onChildViewsChanged(type);
    }
}
