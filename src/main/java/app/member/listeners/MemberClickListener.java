/*
 * Handles clicks on the Google Play membership screen, and the callback value fixed at
 * construction picks the action. It can close the screen, buy the selected subscription, open
 * Play's subscription page, or open the terms or privacy page. The purchase path reads the product
 * id from the selected price button's tag. It refuses the purchase if an owned purchase already
 * lists that id or if no loaded product matches it; otherwise it queries product details and hands
 * them to a BillingFlowLauncher. PlaySubscriber's purchase and product lists are read as they
 * stand at click time, so they must be loaded before a purchase can start.
 */
package app.member.listeners;

import billing.PlaySubscriptionProduct;
import billing.BillingLifecycle;
import billing.BillingFlowLauncher;
import purchase.PurchaseStore;
import purchase.PurchaseRecord;
import app.text.detect.Analytics;
import app.text.detect.CountryRegistry;
import app.util.support.AppUtils;
import playbilling.PlaySubscriber;
import playbilling.LaunchCallback;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.android.billingclient.api.Purchase;
import com.ou.speedword.R;
import com.ou.speedword.root.setting.member.MemberActivity;

import intrinsics.KotlinIntrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MemberClickListener implements View.OnClickListener {

    /**
     * 0 closes, 1 purchases, 2 opens subscription management, 3 opens the terms page, and any
     * other value opens the privacy page.
     */
    public final int callback;
    public final MemberActivity listener;

    public MemberClickListener(MemberActivity listener, int callback) {
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        MemberActivity activity = this.listener;
        switch (callback) {
            case 0: {
                int i = MemberActivity.NONE_FLAG;
                activity.finishWithTransition();
                return;
            }
            case 1: {
                int i2 = MemberActivity.NONE_FLAG;
                MemberActivity activity2 = this.listener;
                // Takes the first price button whose isSelected() is true. If none is selected, or
                // its tag is not a String, no purchase is attempted, but the analytics event below
                // is still logged.
                Iterator iterator = ((List) activity2.priceButtons.getValue()).iterator();
                Object selected;
                do {
                    if (!iterator.hasNext()) {
                        selected = null;
                        break;
                    }
                    selected = iterator.next();
                } while (!((Button) selected).isSelected());
                Button button2 = (Button) selected;
                Object tag = button2 != null ? button2.getTag() : null;
                String str = tag instanceof String ? (String) tag : null;
                if (str != null) {
                    Object holder = PlaySubscriber.holder;
                    PlaySubscriber appComponent = PlaySubscriber.get();
                    WeakReference<MemberActivity> localWeakRef = new WeakReference<>(activity2);
                    // Both lists are used as they are now. A null purchases list counts as owning
                    // nothing, and a null products list as having no matching product.
                    Iterable list = appComponent.purchases;
                    Iterable list2 = appComponent.products;
                    Purchase existingPurchase = null;
                    if (list != null) {
                        Iterator iterator2 = list.iterator();
                        while (true) {
                            if (iterator2.hasNext()) {
                                existingPurchase = (Purchase) iterator2.next();
                                Purchase purchase = existingPurchase;
                                purchase.getClass();
                                List linkedList = new ArrayList();
                                JSONObject json = PlaySubscriber.json(purchase);
                                // A purchase's JSON may carry a productIds array or a single
                                // productId. Either way the ids are collected, so a purchase
                                // covering several products matches any one of them.
                                if (json.has("productIds")) {
                                    JSONArray jSONArray = json.optJSONArray("productIds");
                                    if (jSONArray != null) {
                                        int i3 = 0;
                                        while (i3 < jSONArray.length()) {
                                            linkedList.add(jSONArray.optString(i3));
                                            i3++;
                                        }
                                    }
                                } else if (json.has("productId")) {
                                    linkedList.add(json.optString("productId"));
                                }
                                // The first purchase that lists the selected id ends the search
                                // with existingPurchase set; running out of purchases resets it to
                                // null.
                                if (linkedList.contains(str)) {
                                    break;
                                }
                            } else {
                                existingPurchase = null;
                                break;
                            }
                        }
                    }
                    // Owning the product already, or finding no product with that id, logs an
                    // error and reports an unsuccessful finish to the activity.
                    if (existingPurchase != null) {
                        Log.e("PlaySubscriber", "purchaseProduct: the user already owns productId=".concat(str));
                        activity2.onPurchaseFinished(false);
                    } else {
                        PlaySubscriptionProduct subscriptionProduct = null;
                        if (list2 != null) {
                            Iterator iterator3 = list2.iterator();
                            while (true) {
                                if (iterator3.hasNext()) {
                                    PlaySubscriptionProduct playSubscriptionProduct = (PlaySubscriptionProduct) iterator3.next();
                                    if (KotlinIntrinsics.areEqual(playSubscriptionProduct.productId, str)) {
                                        subscriptionProduct = playSubscriptionProduct;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        if (subscriptionProduct == null) {
                            Log.e("PlaySubscriber", "purchaseProduct: product is unavailable, productId=".concat(str));
                            activity2.onPurchaseFinished(false);
                        } else {
                            PurchaseRecord purchaseRecord = android.support.v4.media.session.a_2.w().record;
                            String str2 = null;
                            // The account id and purchase token come only from a record that is
                            // present and valid; otherwise both stay null and are passed on as
                            // null.
                            String str3 = purchaseRecord != null ? purchaseRecord.isValid() ? purchaseRecord.accountId : null : null;
                            if (purchaseRecord != null) {
                                PurchaseRecord purchaseRecord2 = purchaseRecord.isValid() ? purchaseRecord : null;
                                if (purchaseRecord2 != null) {
                                    str2 = purchaseRecord2.purchaseToken;
                                }
                            }
                            BillingLifecycle billing = PlaySubscriber.billingClient();
                            LaunchCallback launchCallback = new LaunchCallback(appComponent, activity2, str);
                            // Product details for the single id are fetched asynchronously. The
                            // BillingFlowLauncher receives the token, account id, product, billing
                            // client and activity, along with a LaunchCallback for the same id.
                            billing.queryProductDetailsAsync(android.support.v4.media.session.a_2.R(subscriptionProduct.productId),
                                    new BillingFlowLauncher(launchCallback, str2, str3, subscriptionProduct, billing, activity2));
                        }
                    }
                }
                // Logged for every purchase click, including clicks that stop early.
                Analytics.logEvent("memberPurchaseTrying");
                return;
            }
            case 2: {
                int i4 = MemberActivity.NONE_FLAG;
                Object holder = PlaySubscriber.holder;
                // getClass() throws NullPointerException if no subscriber instance exists, before
                // the Play subscription page opens.
                PlaySubscriber.get().getClass();
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
                return;
            }
            case 3: {
                int i5 = MemberActivity.NONE_FLAG;
                // Shows the terms page under the localized user agreement title.
                String string = activity.getString(R.string.user_agreement_memo);
                KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(...)");
                CountryRegistry.openWebPage(activity, string, "http://www.wordapp.example/others/app/zh/terms.html", false);
                return;
            }
            default: {
                // Any callback value other than 0 to 3 opens the privacy page.
                int i6 = MemberActivity.NONE_FLAG;
                String string2 = activity.getString(R.string.user_privacy_title);
                KotlinIntrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                CountryRegistry.openWebPage(activity, string2, "http://www.wordapp.example/others/app/zh/privacy.html", false);
                return;
            }
        }
    }
}
