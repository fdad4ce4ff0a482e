package views;

import java.util.WeakHashMap;

/**
 * Per-view data kept without keeping the views alive: viewMap maps a view to what its users store
 * for it.
 */
public final class ViewHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewHelper() {
    }
}
