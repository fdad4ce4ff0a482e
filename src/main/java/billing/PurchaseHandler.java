/*
 * Routes billing client responses for purchase queries and acknowledgements back to a
 * BillingLifecycle. Acknowledgement results are only logged. A successful purchases query triggers
 * acknowledgement of owned purchases and hands the whole list, pending ones included, to
 * PlaySubscriber with the flag false.
 */
package billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import intrinsics.KotlinIntrinsics;

import java.util.List;

import playbilling.PlaySubscriber;

public final class PurchaseHandler implements AcknowledgePurchaseResponseListener, PurchasesResponseListener {
    public final BillingLifecycle listener;

    // Called by the billing client once a purchase has been acknowledged
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        KotlinIntrinsics.checkParameterIsNotNull(billingResult, "billingResult");
        BillingLifecycle billingLifecycle = this.listener;
        billingLifecycle.getClass();
        BillingLifecycle.logResult("acknowledgePurchase", billingResult);
    }

    // Called by the billing client with the result of a purchases query
    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchaseList) {
        KotlinIntrinsics.checkParameterIsNotNull(billingResult, "billingResult");
        KotlinIntrinsics.checkParameterIsNotNull(purchaseList, "purchaseList");
        BillingLifecycle billingLifecycle = this.listener;
        BillingLifecycle.logResult("queryPurchasesAsync", billingResult);
        // Non-OK results stop after logging, so nothing is acknowledged or passed on.
        if (billingResult.getResponseCode() == 0) {
            billingLifecycle.acknowledgePurchases(purchaseList);
            PlaySubscriber.get().setPurchases(purchaseList, false);
        }
    }

    public PurchaseHandler(BillingLifecycle billingLifecycle) {
        this.listener = billingLifecycle;
    }
}
