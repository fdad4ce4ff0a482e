package payments;

import billing.BillingLifecycle;
import billing.PlaySubscriptionProduct;

import com.android.billingclient.api.BillingClient;

import java.util.List;

import playbilling.PlaySubscriber;

/**
 * The Play subscription state as the Play membership screen reads it; everything is PlaySubscriber's
 * (its offers, its billing lifecycle and that lifecycle's client).
 */
public final class BillingManager {
    private static final BillingManager INSTANCE = new BillingManager();

    private BillingManager() {
    }

    public static BillingManager getInstance() {
        return INSTANCE;
    }

    /** The subscription offers found so far, or null before Play has answered. */
    public List<PlaySubscriptionProduct> getProducts() {
        return PlaySubscriber.get().products;
    }

    /** The Play billing client, or null before it is created. */
    public BillingClient getBillingClient() {
        return lifecycle().billingClient;
    }

    public void queryPurchases() {
        lifecycle().queryPurchases();
    }

    public void queryProducts() {
        lifecycle().queryProductDetails();
    }

    private static BillingLifecycle lifecycle() {
        return PlaySubscriber.billingClient();
    }
}
