/*
 * Bundles three actions for the payment-code screen behind one no-argument function, chosen by
 * kind. Kind 0 refreshes the order status, and kind 1 passes a TaskRunnable of kind 12 to the
 * activity's timer. Any other kind swaps the pre-pay panel for the finished panel. Every kind
 * returns UnitValue.INSTANCE.
 */
package app.member.listeners;

import app.core.UnitValue;

import databinding.ThemeAttrsBinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.ui.util.ViewUtil;

import tasks.TaskRunnable;

import com.ou.speedword.root.setting.member.WxPayCodeActivity;

import app.functions.Function0;

import intrinsics.KotlinIntrinsics;

public final class PayCodeTask implements Function0 {
    public final WxPayCodeActivity activity;
    public final int kind;

    public PayCodeTask(WxPayCodeActivity wxPayCodeActivity, int i) {
        this.kind = i;
        this.activity = wxPayCodeActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 delegates entirely to the activity's static refreshOrderStatus.
                WxPayCodeActivity.refreshOrderStatus(this.activity);
                return UnitValue.INSTANCE;
            case 1:
                WxPayCodeActivity wxPayCodeActivity = this.activity;
                wxPayCodeActivity.timer.schedule(new TaskRunnable(12, wxPayCodeActivity));
                return UnitValue.INSTANCE;
            default:
                WxPayCodeActivity wxPayCodeActivity2 = this.activity;
                ThemeAttrsBinding themeAttrsBinding = wxPayCodeActivity2.binding;
                if (themeAttrsBinding != null) {
                    // Hides the view in boxBackground, checked under the name panelPrePay, and
                    // then shows the view in boxColor, checked as panelFinished. The binding is
                    // read twice, and either read throws if it is null.
                    LinearLayout linearLayout = (LinearLayout) themeAttrsBinding.boxBackground;
                    KotlinIntrinsics.checkNotNullValue(linearLayout, "panelPrePay");
                    ViewUtil.setGone(linearLayout, true);
                    ThemeAttrsBinding themeAttrsBinding2 = wxPayCodeActivity2.binding;
                    if (themeAttrsBinding2 != null) {
                        RelativeLayout relativeLayout = (RelativeLayout) themeAttrsBinding2.boxColor;
                        KotlinIntrinsics.checkNotNullValue(relativeLayout, "panelFinished");
                        ViewUtil.setGone(relativeLayout, false);
                        return UnitValue.INSTANCE;
                    }
                    KotlinIntrinsics.throwUninitialized("binding");
                    throw null;
                }
                KotlinIntrinsics.throwUninitialized("binding");
                throw null;
        }
    }
}
