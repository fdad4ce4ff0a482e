package wrappers;

import android.util.Log;

import app.billing.HwPurchaseHelper;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.ou.android.iab.huawei.util.InAppPurchaseData;

/**
 * Outcome of consuming a Huawei consumable after its delivery. The purchase was already delivered
 * by the helper, so either way the outcome is only logged; a failed consume leaves the purchase
 * owned, and the next owned-purchases query delivers it again.
 */
public final class IapCallbackWrapper implements OnSuccessListener<ConsumeOwnedPurchaseResult>, OnFailureListener {
    public final HwPurchaseHelper helper;
    public final InAppPurchaseData purchaseData;

    public IapCallbackWrapper(HwPurchaseHelper helper, InAppPurchaseData purchaseData) {
        this.helper = helper;
        this.purchaseData = purchaseData;
    }

    @Override
    public final void onSuccess(ConsumeOwnedPurchaseResult result) {
        Log.i("IapRequestHelper", "consumeOwnedPurchase success: " + purchaseData.getProductId());
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("IapRequestHelper", "consumeOwnedPurchase fail: " + purchaseData.getProductId(), e);
    }
}
