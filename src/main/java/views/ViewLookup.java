package views;

import android.app.Activity;
import android.view.View;

import com.ou.speedword.R;

/**
 * Finds views for bindings (see ViewFinder) and the navigation host view of an activity.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }

    public static View findChildView(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }

    public static View findChild(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }

    /** The activity's navigation host view (API 28+); throws IllegalArgumentException when it has none. */
    public static View requireNavHostView(Activity activity) {
        return activity.requireViewById(R.id.nav_host_fragment_container);
    }
}
