/*
 * Starts a purchase of the stored product on the WeChat member screen, using the sku it is invoked
 * with, and returns Unit.
 */
package app.member.listeners;

import app.core.UnitValue;

import com.ou.speedword.models.managers.product.Product;
import com.ou.speedword.root.setting.member.WxMemberActivity;

import app.wxlogin.WxLoginHelper;

import functions.Callback;

import intrinsics.KotlinIntrinsics;

import common.Checks;

public final class WxPurchaseCallback implements Callback {

    /**
     * With 0, the last startPurchase argument is true only when the WeChat app is not installed;
     * any other value always passes true.
     */
    public final int callback;
    public final WxMemberActivity product1;
    public final Product listener;

    public WxPurchaseCallback(WxMemberActivity product1, Product product, int callback) {
        this.callback = callback;
        this.product1 = product1;
        this.listener = product;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (callback) {
            case 0: {
                int i = WxMemberActivity.NO_SELECTION;
                // The sku argument is checked for null under the name sku before the cast.
                KotlinIntrinsics.checkNotNullParameter(obj, "sku");
                Object holder = WxLoginHelper.holder;
                this.product1.startPurchase(this.listener, (String) obj, !Checks.wechat().getApi().isWXAppInstalled());
                return UnitValue.INSTANCE;
            }
            default: {
                int i2 = WxMemberActivity.NO_SELECTION;
                KotlinIntrinsics.checkNotNullParameter(obj, "sku");
                this.product1.startPurchase(this.listener, (String) obj, true);
                return UnitValue.INSTANCE;
            }
        }
    }
}
