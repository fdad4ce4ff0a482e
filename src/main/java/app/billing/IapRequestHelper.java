/*
 * Works with the HMS in-app purchase client. checkEnvReady asks whether the purchase environment
 * is ready and hands the outcome to a loader built from this helper, the activity and the sandbox
 * flag. restorePurchase turns a purchase JSON string into a PurchaseRecord tagged "huawei" and
 * saves it.
 */
package app.billing;

import purchase.PurchaseRecord;
import purchase.PurchaseStore;
import app.iap.EnvReadyListener;
import app.lazy.LazyUtils;
import app.db.ComponentProvider;
import app.navigation.BaseActivity;

import android.util.Log;

import com.bumptech.glide.manager.r_2;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.ou.android.iab.huawei.util.InAppPurchaseData;

import intrinsics.KotlinIntrinsics;

import java.lang.ref.WeakReference;

public final class IapRequestHelper {

    public static final Object lock = LazyUtils.lazy(new ComponentProvider(2));
    /** The companion holding the shared helper: the same lazy as lock. */
    public static final Object Companion = lock;

    public WeakReference activityRef;
    public WeakReference listenerRef;

    public final void checkEnvReady(BaseActivity context, boolean isSandbox) {
        IapClient iapClient = Iap.getIapClient(context);
        // Throws at once if no client was returned, before any listener is attached.
        KotlinIntrinsics.checkNotNull(iapClient);
        r_2 hwMemberPriceLoader = new r_2(this, context, isSandbox);
        Log.i("IapRequestHelper", "call isEnvReady");
        // Both outcomes go to the same loader, each through its own EnvReadyListener, so success
        // and failure reach one handler. The call returns before the result arrives.
        iapClient.isEnvReady()
                .addOnSuccessListener(new EnvReadyListener(hwMemberPriceLoader))
                .addOnFailureListener(new EnvReadyListener(hwMemberPriceLoader));
    }

    /**
     * Null input, or JSON that getFromJson cannot turn into purchase data, saves nothing.
     */
    public static void restorePurchase(String userInfo) {
        if (userInfo != null) {
            InAppPurchaseData inAppPurchaseData = InAppPurchaseData.getFromJson(userInfo);
            if (inAppPurchaseData != null) {
                String productId = inAppPurchaseData.getProductId();
                // Throws if the purchase data carries no product id.
                KotlinIntrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
                // The expiration is passed through as a possibly null Long; unlike
                // grantMembership, no expiry is computed here.
                Long expirationDate = inAppPurchaseData.getExpirationDate();
                String purchaseToken = inAppPurchaseData.getPurchaseToken();
                PurchaseRecord huaweiRecord = new PurchaseRecord(productId, expirationDate, purchaseToken, "huawei");
                android.support.v4.media.session.a_2.w().saveRecord(huaweiRecord);
            }
        }
    }
}
