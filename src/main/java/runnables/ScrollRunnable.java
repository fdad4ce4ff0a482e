package runnables;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.ou.speedword.root.setting.member.PriceButtonView;
import com.ou.speedword.root.setting.member.WxMemberActivity;

/**
 * Posted once the price buttons are laid out (kind 11, the WeChat membership screen): scrolls the
 * row of price buttons so that the selected one sits in the middle, as far as the row allows.
 */
public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final WxMemberActivity activity;

    public ScrollRunnable(int kind, WxMemberActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PriceButtonView selected = activity.selectedView;
        if (selected == null || selected.getVisibility() != View.VISIBLE || activity.binding == null) {
            return;
        }
        HorizontalScrollView scrollView = activity.binding.tabScroll;
        int x = selected.getLeft() - (scrollView.getWidth() - selected.getWidth()) / 2;
        scrollView.smoothScrollTo(Math.max(0, x), 0);
    }
}
