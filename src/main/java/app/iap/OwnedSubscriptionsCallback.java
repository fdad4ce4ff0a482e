package app.iap;

import android.util.Log;

import app.billing.IapRequestHelper;

import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.ou.android.iab.huawei.util.InAppPurchaseData;
import com.ou.speedword.root.setting.member.HwMemberActivity;

import java.util.List;

/**
 * Reply of the Huawei owned-subscriptions query the membership screen sends when it opens: every
 * owned subscription whose data signature verifies and which Huawei reports in force is kept as
 * the membership record (IapRequestHelper.restorePurchase). Anything else is left out.
 */
public final class OwnedSubscriptionsCallback implements IapCallback {
    public final IapRequestHelper helper;

    public OwnedSubscriptionsCallback(IapRequestHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onSuccess(Object result) {
        OwnedPurchasesResult owned = (OwnedPurchasesResult) result;
        if (owned == null) {
            Log.e("HwSubscriber", "OwnedPurchasesResult is null");
            return;
        }
        List<String> dataList = owned.getInAppPurchaseDataList();
        List<String> signatures = owned.getInAppSignature();
        if (dataList == null || signatures == null) {
            return;
        }
        for (int i = 0; i < dataList.size() && i < signatures.size(); i++) {
            String data = dataList.get(i);
            if (!HwMemberActivity.isPurchaseSignatureValid(data, signatures.get(i))) {
                Log.e("HwSubscriber", "check the data signature fail");
                continue;
            }
            InAppPurchaseData purchaseData = InAppPurchaseData.getFromJson(data);
            if (purchaseData != null && purchaseData.isSubValid()) {
                IapRequestHelper.restorePurchase(data);
            }
        }
    }

    @Override
    public final void handleError(Exception e) {
        Log.e("HwSubscriber", "obtainOwnedPurchases fail: " + (e != null ? e.getMessage() : null));
    }
}
