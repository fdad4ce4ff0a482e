package billing;

import com.android.billingclient.api.j_2;

import checks.KotlinIntrinsics;

import java.util.List;

/**
 * Receives billing-client callbacks on behalf of a BillingLifecycle.
 */
public final class PurchaseHandler {
    public final BillingLifecycle listener;

    // Called by the billing client once a purchase has been acknowledged
    public void a(j_2 billingResult) {
        KotlinIntrinsics.checkParameterIsNotNull(billingResult, "billingResult");
        BillingLifecycle billingLifecycle = this.listener;
        // Throws if the listener is null before anything is logged.
        billingLifecycle.getClass();
        BillingLifecycle.logResult("acknowledgePurchase", billingResult);
    }

    // Called by the billing client with the result of a purchases query
    public void b(j_2 billingResult, List purchaseList) {
        KotlinIntrinsics.checkParameterIsNotNull(billingResult, "billingResult");
        KotlinIntrinsics.checkParameterIsNotNull(purchaseList, "purchaseList");
        BillingLifecycle billingLifecycle = this.listener;
        BillingLifecycle.logResult("queryPurchasesAsync", billingResult);
        // Purchases are acknowledged only on response code 0. Any other code is logged and the
        // list is ignored.
        if (billingResult.a == 0) {
            billingLifecycle.acknowledgePurchases(purchaseList);
        }
    }

    public PurchaseHandler(BillingLifecycle billingLifecycle) {
        this.listener = billingLifecycle;
    }
}
