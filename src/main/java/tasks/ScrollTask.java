package tasks;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.ou.speedword.root.setting.member.HwMemberActivity;
import com.ou.speedword.root.setting.member.PriceButtonView;

/**
 * Posted after the price buttons change (kind 10, the Huawei membership screen): scrolls the row of
 * price buttons so that the selected one sits in the middle, as far as the row allows.
 */
public final class ScrollTask implements Runnable {
    public final int kind;
    public final HwMemberActivity activity;

    public ScrollTask(int kind, HwMemberActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PriceButtonView selected = activity.selectedButton;
        if (selected == null || selected.getVisibility() != View.VISIBLE || activity.binding == null) {
            return;
        }
        HorizontalScrollView scrollView = activity.binding.priceScroll;
        int x = selected.getLeft() - (scrollView.getWidth() - selected.getWidth()) / 2;
        scrollView.smoothScrollTo(Math.max(0, x), 0);
    }
}
