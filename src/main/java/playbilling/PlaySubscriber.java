package playbilling;

import billing.BillingLifecycle;

import com.android.billingclient.api.Purchase;
import com.ou.speedword.app.ate.TEApplication;

import billing.PlaySubscriptionProduct;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's Google Play subscription state: the billing lifecycle that talks to Play, the
 * subscription offers found for the member products and the purchases Play reports. Both lists
 * are null until Play has answered.
 */
public final class PlaySubscriber {
    public static final Lazy<PlaySubscriber> holder = LazyKt.lazy(PlaySubscriber::new);

    public List<Purchase> purchases;
    public List<PlaySubscriptionProduct> products;
    public final BillingLifecycle billing;

    private PlaySubscriber() {
        BillingLifecycle lifecycle = BillingLifecycle.instance;
        if (lifecycle == null) {
            synchronized (BillingLifecycle.class) {
                lifecycle = BillingLifecycle.instance;
                if (lifecycle == null) {
                    lifecycle = new BillingLifecycle(TEApplication.appContext);
                    BillingLifecycle.instance = lifecycle;
                }
            }
        }
        this.billing = lifecycle;
    }

    public static PlaySubscriber get() {
        return holder.getValue();
    }

    public static BillingLifecycle billingClient() {
        return get().billing;
    }

    /** The purchase's data as Play sent it, as a JSON object (empty if it can't be read). */
    public static JSONObject json(Purchase purchase) {
        try {
            return new JSONObject(purchase.getOriginalJson());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
