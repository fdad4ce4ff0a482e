package playbilling;

import billing.BillingLifecycle;

import com.android.billingclient.api.Purchase;
import com.ou.speedword.app.ate.TEApplication;

import billing.PlaySubscriptionProduct;

import android.os.Handler;
import android.os.Looper;

import com.ou.speedword.root.setting.member.HwMemberActivity;
import com.ou.speedword.root.setting.member.MemberActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import purchase.PurchaseRecord;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's Google Play subscription state: the billing lifecycle that talks to Play, the
 * subscription offers found for the member products and the purchases Play reports. Both lists
 * are null until Play has answered. Made when first asked for (the member screen), it hands the
 * member product ids to the lifecycle and starts its client.
 */
public final class PlaySubscriber {
    public static final Lazy<PlaySubscriber> holder = LazyKt.lazy(PlaySubscriber::new);
    /** The member subscriptions that MemberActivity shows. */
    public static final List<String> MEMBER_PRODUCT_IDS = Arrays.asList("com.ou.speedword.member1", "com.ou.speedword.member2", "com.ou.speedword.member3");

    public List<Purchase> purchases;
    public List<PlaySubscriptionProduct> products;
    public final BillingLifecycle billing;
    /** The member screen told of offers and purchases; set when it starts or launches a purchase. */
    public WeakReference<MemberActivity> screen = new WeakReference<>(null);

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
        lifecycle.productIds = MEMBER_PRODUCT_IDS;
        lifecycle.queryPurchases();
    }

    /** The offers Play found for the member products; the member screen shows their prices. */
    public void setProducts(List<PlaySubscriptionProduct> products) {
        this.products = products;
        new Handler(Looper.getMainLooper()).post(() -> {
            MemberActivity activity = screen.get();
            if (activity != null) {
                activity.products = new ArrayList<>(products);
                activity.updatePriceButtons();
                activity.updatePurchaseButton();
            }
        });
    }

    /**
     * The subscriptions Play reports as owned (bought: just purchased). The first one paid for is
     * kept as the membership record, paid until the end of its current period; a purchase tells
     * the screen.
     */
    public void setPurchases(List<Purchase> purchases, boolean bought) {
        this.purchases = purchases;
        Purchase purchase = null;
        for (Purchase owned : purchases) {
            if (owned.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                purchase = owned;
                break;
            }
        }
        if (purchase == null) {
            return;
        }
        String productId = purchase.getProducts().get(0);
        Integer months = HwMemberActivity.getProductMonths(productId);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(purchase.getPurchaseTime());
        do {
            end.add(Calendar.MONTH, months != null ? months : 1);
        } while (end.getTimeInMillis() <= System.currentTimeMillis());
        PurchaseRecord record = new PurchaseRecord(productId, end.getTimeInMillis(), purchase.getPurchaseToken(), "google");
        // Read back as the product that an upgrade replaces.
        record.accountId = productId;
        android.support.v4.media.session.a_2.w().saveRecord(record);
        if (bought) {
            new Handler(Looper.getMainLooper()).post(() -> {
                MemberActivity activity = screen.get();
                if (activity != null) {
                    activity.onPurchaseFinished(true);
                }
            });
        }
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
