package nav;

import android.view.View;
import android.view.ViewParent;

import androidx.navigation.NavController;

import com.ou.speedword.R;

import kotlin.jvm.functions.Function1;

/**
 * Steps of finding a view's NavController: PARENT gives a view's parent view (null at the top), NAV_TAG the
 * NavController a navigation host set on the view (or null).
 */
public enum NavLookupFunction implements Function1<Object, Object> {
    PARENT,
    NAV_TAG;

    @Override
    public Object invoke(Object value) {
        View view = (View) value;
        if (this == PARENT) {
            ViewParent parent = view.getParent();
            return parent instanceof View ? parent : null;
        }
        Object tag = view.getTag(R.id.nav_controller_view_tag);
        if (tag instanceof java.lang.ref.WeakReference) {
            tag = ((java.lang.ref.WeakReference<?>) tag).get();
        }
        return tag instanceof NavController ? tag : null;
    }
}
