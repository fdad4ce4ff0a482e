/*
 * Receives product lists loaded for the Huawei membership screen and stores them on the activity:
 * callback 0 handles consumable products, and any other value handles subscription products. Each
 * branch sorts its list and writes it to the activity. It then refreshes the price buttons,
 * confirm button and description only once the subscription list is present and, when consumable
 * buttons are shown, the consumable list too. As a result, whichever list arrives last triggers
 * the refresh.
 */
package app.member.listeners;

import app.text.detect.ToastHelper;
import app.layout.compat.SortComparator;
import app.util.collect.CollectionUtils;

import com.huawei.hms.iap.entity.ProductInfo;
import com.ou.speedword.root.setting.member.HwMemberActivity;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.List;

public final class HwProductListCallback {

    /**
     * 0 stores the consumable list; any other value stores the subscription list.
     */
    public final int callback;
    public final HwMemberActivity listener;

    public HwProductListCallback(HwMemberActivity listener, int callback) {
        this.callback = callback;
        this.listener = listener;
    }

    public final void onProductsLoaded(List list) {
        List<ProductInfo> list2;
        switch (callback) {
            case 0: {
                List sorted;
                HwMemberActivity hwMemberActivity = listener;
                if (list != null) {
                    List list3 = list;
                    ArrayList list4 = new ArrayList();
                    for (Object obj : list3) {
                        String productId = ((ProductInfo) obj).getProductId();
                        boolean visible;
                        // With consumable buttons turned off, every product is filtered out, which
                        // leaves an empty but non-null list. With them on, member7 to member10
                        // follow their per-duration flags and any other id is kept.
                        if (hwMemberActivity.showConsumablePriceButtons) {
                            if (KotlinIntrinsics.areEqual(productId, "com.ou.speedword.member7")) {
                                visible = hwMemberActivity.show1YearPriceButton;
                            } else if (KotlinIntrinsics.areEqual(productId, "com.ou.speedword.member8")) {
                                visible = hwMemberActivity.show2YearPriceButton;
                            } else if (KotlinIntrinsics.areEqual(productId, "com.ou.speedword.member9")) {
                                visible = hwMemberActivity.show3YearPriceButton;
                            } else {
                                visible = KotlinIntrinsics.areEqual(productId, "com.ou.speedword.member10") ? hwMemberActivity.show5YearPriceButton : true;
                            }
                        } else {
                            visible = false;
                        }
                        if (visible) {
                            list4.add(obj);
                        }
                    }
                    sorted = CollectionUtils.sortedWith(list4, new SortComparator(9));
                } else {
                    // A null input stores null, which stops the refresh below from running while
                    // consumable buttons are shown.
                    sorted = null;
                }
                hwMemberActivity.consumableProductInfos = sorted;
                hwMemberActivity.updateButtonVisibility();
                // Example: if the subscriptions arrived earlier and consumable buttons are shown,
                // this arrival of the consumable list passes both checks and refreshes the screen.
                if (hwMemberActivity.productInfos != null && (!hwMemberActivity.showConsumablePriceButtons || hwMemberActivity.consumableProductInfos != null)) {
                    hwMemberActivity.refreshPriceButtons();
                    hwMemberActivity.updateConfirmButton();
                    hwMemberActivity.updateDescriptionText();
                    return;
                }
                return;
            }
            default: {
                HwMemberActivity hwMemberActivity2 = listener;
                if (list != null) {
                    // A null result means the store could not be reached: productInfos becomes
                    // null, a toast reports it, and the refresh below is skipped.
                    list2 = CollectionUtils.sortedWith((Iterable) list, new SortComparator(10));
                } else {
                    list2 = null;
                }
                hwMemberActivity2.productInfos = list2;
                if (list == null) {
                    ToastHelper.showMessage("Can not connect to Huawei App Store!");
                }

                if (hwMemberActivity2.productInfos != null && (!hwMemberActivity2.showConsumablePriceButtons || hwMemberActivity2.consumableProductInfos != null)) {
                    hwMemberActivity2.refreshPriceButtons();
                    hwMemberActivity2.updateConfirmButton();
                    hwMemberActivity2.updateDescriptionText();
                    return;
                }
                return;
            }
        }
    }
}
