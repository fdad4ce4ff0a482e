package actionbar;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the screen's included navigation bar (id navBar); the screens only need it to
 * be present.
 */
public final class ActionBarBinding implements ViewBinding {
    public final View root;

    private ActionBarBinding(View root) {
        this.root = root;
    }

    public static ActionBarBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ActionBarBinding(view);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
