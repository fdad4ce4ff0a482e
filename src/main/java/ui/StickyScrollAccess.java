package ui;

import android.view.View;

import com.yanzhenjie.recyclerview.widget.StickyNestedScrollView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads the sticking view state of SwipeRecyclerView's StickyNestedScrollView, which the library
 * keeps private (currentlyStickingView, stickyViewTopOffset and the child-relative edge helpers).
 */
final class StickyScrollAccess {

    private StickyScrollAccess() {
    }

    /** The view currently stuck to the top, or null. */
    static View stickingView(StickyNestedScrollView scrollView) {
        return (View) field(scrollView, "currentlyStickingView");
    }

    /** How far the sticking view is pushed up by the next sticky view. */
    static float topOffset(StickyNestedScrollView scrollView) {
        return (Float) field(scrollView, "stickyViewTopOffset");
    }

    /** Left edge of view relative to the scroll view's only child. */
    static int left(StickyNestedScrollView scrollView, View view) {
        return edge(scrollView, "getLeftForViewRelativeOnlyChild", view);
    }

    /** Right edge of view relative to the scroll view's only child. */
    static int right(StickyNestedScrollView scrollView, View view) {
        return edge(scrollView, "getRightForViewRelativeOnlyChild", view);
    }

    private static Object field(StickyNestedScrollView scrollView, String name) {
        try {
            Field field = StickyNestedScrollView.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(scrollView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int edge(StickyNestedScrollView scrollView, String name, View view) {
        try {
            Method method = StickyNestedScrollView.class.getDeclaredMethod(name, View.class);
            method.setAccessible(true);
            return (Integer) method.invoke(scrollView, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
