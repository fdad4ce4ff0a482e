package callbacks;

import billing.BillingLifecycle;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Connection listener of the Play billing client. Kind 4: once the client of a BillingLifecycle
 * is set up, its product details and purchases are queried.
 */
public final class SetupCallback implements BillingClientStateListener {
    public final int kind;
    public final Object target;

    public SetupCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        BillingLifecycle lifecycle = (BillingLifecycle) this.target;
        if (billingResult.getResponseCode() == 0) {
            lifecycle.queryProductDetails();
            lifecycle.queryPurchases();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        BillingLifecycle lifecycle = (BillingLifecycle) this.target;
        // The client is dropped, so the next queryPurchases builds and connects a new one.
        lifecycle.billingClient = null;
    }
}
