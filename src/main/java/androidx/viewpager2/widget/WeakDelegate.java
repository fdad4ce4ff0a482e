package androidx.viewpager2.widget;

import java.lang.ref.WeakReference;

/**
 * The app's holder of a weakly referenced value (despite the package, not part of ViewPager2):
 * reference holds a WeakReference to the value, empty until one is set.
 */
public final class WeakDelegate {
    public WeakReference<Object> reference = new WeakReference<>(null);
}
