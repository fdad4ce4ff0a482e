package insets;

import android.view.View;

import java.util.WeakHashMap;

/** The last insets handed to each view, kept only while the view is alive. */
public final class ViewRegistry {
    public static final WeakHashMap<View, Object> views = new WeakHashMap<>();

    private ViewRegistry() {
    }
}
