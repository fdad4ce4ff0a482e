package androidx.viewpager.widget;

/**
 * Gives code outside androidx.viewpager.widget ViewPager.setScrollState (package-private in the
 * library), used by the task that ends a scroll.
 */
public final class ViewPagerAccess {

    private ViewPagerAccess() {
    }

    public static void setScrollState(ViewPager viewPager, int state) {
        viewPager.setScrollState(state);
    }
}
