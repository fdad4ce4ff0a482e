package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for the interface of the same name in AndroidX's view binding library
 * (androidx.databinding:viewbinding), which no registry reachable here serves: a class made from a
 * layout that holds its views, with the layout's root view.
 */
public interface ViewBinding {
    View getRoot();
}
