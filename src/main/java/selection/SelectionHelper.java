package selection;

import android.view.View;

/**
 * Ties a list's row actions to the screen that owns the list: kind says which screen it serves,
 * owner is that screen (e.g. the books tab for the book rows' "more" menu), listener an optional
 * callback the owner installs. bind wraps an included layout's root the same way.
 */
public final class SelectionHelper {
    public final int kind;
    public final Object owner;
    public Object listener;

    public SelectionHelper(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /** The binding of an included layout: fails like a generated binding when the root is missing. */
    public static SelectionHelper bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SelectionHelper(-1, rootView);
    }
}
