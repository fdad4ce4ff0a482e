package layouts;

import android.view.View;

/**
 * The view binding of an included layout that the code only checks for: bind fails like a
 * generated binding when the root is missing.
 */
public final class IncludeBinding {
    public final View rootView;

    private IncludeBinding(View rootView) {
        this.rootView = rootView;
    }

    public static IncludeBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludeBinding(rootView);
    }
}
