package app.ui.util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view-binding lookup under the short name some generated bindings call it by: the child view
 * with an id (ViewBindings.findChildViewById).
 */
public final class b_2 {

    private b_2() {
    }

    public static <T extends View> T m(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
