package androidx.navigation;

import android.content.Context;

import java.util.ArrayDeque;

/**
 * Bridge to members of AndroidX Navigation 2.3.5 that are package-private (the controller's
 * context), and the deep link id list of a destination as later Navigation versions build it
 * relative to the previous destination of a deep link.
 */
public final class NavInternals {
    private NavInternals() {
    }

    /** The context the controller was created with. */
    public static Context contextOf(NavController navController) {
        return navController.getContext();
    }

    /**
     * Ids from the outermost graph down to destination, skipping graphs whose start destination
     * is the next entry. Building stops at previousDestination, or at destination itself when it
     * is a sibling of previousDestination.
     */
    public static int[] buildDeepLinkIds(NavDestination destination, NavDestination previousDestination) {
        ArrayDeque<NavDestination> hierarchy = new ArrayDeque<>();
        NavDestination current = destination;
        do {
            NavGraph parent = current.getParent();
            if (previousDestination != null && previousDestination.getParent() != null
                    && previousDestination.getParent().findNode(current.getId()) == current) {
                hierarchy.addFirst(current);
                break;
            }
            if (parent == null || parent.getStartDestination() != current.getId()) {
                hierarchy.addFirst(current);
            }
            if (parent == previousDestination) {
                break;
            }
            current = parent;
        } while (current != null);
        int[] ids = new int[hierarchy.size()];
        int index = 0;
        for (NavDestination item : hierarchy) {
            ids[index++] = item.getId();
        }
        return ids;
    }
}
