/*
 * Grants time-based membership for completed in-app purchases and records each purchase token so
 * that a token is applied once. handlePurchase runs deliverConsumable, then reports success to the
 * activity held in activityRef, and may start an asynchronous subscription refresh.
 * deliverConsumable checks the token against a string set kept in the preferences file
 * "HwConsumableDeliver". For a new token it calls grantMembership and then adds the token to that
 * set. grantMembership maps four product ids to a month count, extends the stored expiry and saves
 * a new PurchaseRecord tagged "huawei".
 */
package app.billing;

import purchase.PurchaseRecord;
import purchase.PurchaseStore;
import app.util.collect.Defaults;
import app.util.collect.CollectionUtils;
import app.lazy.LazyUtils;
import app.db.ComponentProvider;

import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.c_2;
import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.models.managers.subscription.SubscriptionInfoRefresher;
import com.ou.speedword.root.setting.member.HwMemberActivity;

import intrinsics.KotlinIntrinsics;
import app.managers.SubscriptionSession;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Set;

public final class HwPurchaseHelper {

    public static final Object lock = LazyUtils.lazy(new ComponentProvider(3));
    /** The companion holding the shared helper: the same lazy as lock. */
    public static final Object Companion = lock;

    /**
     * Held weakly so that the statically shared helper does not keep a finished activity from
     * being garbage-collected; get() returns null once the activity has been collected.
     */
    public WeakReference activityRef;
    public WeakReference listenerRef;

    /**
     * Delivery runs first, so the membership is written before the activity hears the result. The
     * activity callback is skipped when no reference is set or its referent has been collected.
     */
    public final void handlePurchase(HwMemberActivity member, String productId, String purchaseToken) {
        HwPurchaseHelper helper = this;
        deliverConsumable(productId, purchaseToken);
        Reference<PurchaseCallback> reference = helper.activityRef;
        if (reference != null) {
            PurchaseCallback listener = reference.get();
            if (listener != null) {
                // The cast assumes the referent is an HwMemberActivity; any other PurchaseCallback
                // would throw ClassCastException here.
                HwMemberActivity activity =
                    (HwMemberActivity) listener;
                activity.onPurchaseResult(true);
            }
        }
        // The refresh is passed false and runs asynchronously, so this method returns before it
        // completes.
        if (android.support.v4.media.session.a_2.P(member)) {
            SubscriptionSession.getSubscriptionRefresher().refreshAsync(false);
        }
    }

    /**
     * A null or empty productId does nothing. With a null or empty token, the membership is
     * granted with a null token and nothing is recorded, so that path grants again on every call.
     */
    public static void deliverConsumable(String productId, String purchaseToken) {
        if (productId != null && productId.length() != 0) {
            if (purchaseToken != null && purchaseToken.length() != 0) {
                Context appContext = TEApplication.appContext;
                SharedPreferences sharedPreferences = c_2.z().getSharedPreferences("HwConsumableDeliver", 0);

                // Tokens that were already delivered are skipped so a purchase is granted only once
                Set defaultSet = Defaults.emptySet;
                boolean alreadyDelivered;
                if (sharedPreferences == null) {
                    alreadyDelivered = false;
                } else {
                    // A missing key yields the empty default set, so the first purchase reads as
                    // not yet delivered.
                    Set<String> stringSet = sharedPreferences.getStringSet("DeliveredTokens", defaultSet);
                    Set savedTokens = (stringSet != null) ? stringSet : defaultSet;
                    alreadyDelivered = savedTokens.contains(purchaseToken);
                }
                if (!alreadyDelivered) {
                    grantMembership(productId, purchaseToken);
                    // The grant has already been made before the token is stored; if these
                    // preferences come back null, the token is not recorded.
                    SharedPreferences prefs = c_2.z().getSharedPreferences("HwConsumableDeliver", 0);
                    if (prefs != null) {
                        Set<String> existingSet = prefs.getStringSet("DeliveredTokens", defaultSet);
                        Set mutableSet;
                        if (existingSet != null) {
                            // A mutable copy is built because the set returned by getStringSet
                            // must not be modified in place; the copy, with the new token added,
                            // is what gets stored.
                            mutableSet = CollectionUtils.toMutableSet(existingSet);
                        } else {
                            mutableSet = new LinkedHashSet<>();
                        }
                        mutableSet.add(purchaseToken);
                        // apply() writes to disk asynchronously, but the in-memory preferences
                        // hold the new token at once, so a repeat call in this process finds it.
                        prefs.edit().putStringSet("DeliveredTokens", mutableSet).apply();
                        return;
                    }
                }
            } else {
                grantMembership(productId, null);
            }
        }
    }

    /**
     * Any product id other than the four listed returns without saving anything. Example:
     * "...member8" gives 24 months.
     */
    public static void grantMembership(String productId, String purchaseToken) {
        int months;
        if (KotlinIntrinsics.areEqual(productId, "com.ou.speedword.member7")) {
            months = 12;
        } else if (KotlinIntrinsics.areEqual(productId, "com.ou.speedword.member8")) {
            months = 24;
        } else if (KotlinIntrinsics.areEqual(productId, "com.ou.speedword.member9")) {
            months = 36;
        } else {
            if (!KotlinIntrinsics.areEqual(productId, "com.ou.speedword.member10")) {
                return;
            }
            months = 60;
        }
        long nowMs = System.currentTimeMillis();
        PurchaseRecord existingRecord = android.support.v4.media.session.a_2.w().record;
        // Stays 0 when there is no record or no expiry, so the base below falls back to the
        // current time.
        long existingExpiration = 0;
        if (existingRecord != null) {
            Long expirationMs = existingRecord.expireTime;
            if (expirationMs != null) {
                existingExpiration = expirationMs;
            }
        }
        long currentExpiry = existingExpiration;
        // Extend from the later of now and the current expiry
        long base = currentExpiry > nowMs ? currentExpiry : nowMs;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(base);
        // Example: an expiry of 31 March plus 12 months gives 31 March of the next year. Calendar
        // pins the day to the target month's length, so 31 January plus one month lands on the
        // last day of February.
        cal.add(Calendar.MONTH, months);
        long exp = cal.getTimeInMillis();
        // Stores the computed expiry together with the token (null on the tokenless path) and the
        // channel tag.
        PurchaseRecord rec = new PurchaseRecord(productId, Long.valueOf(exp), purchaseToken, "huawei");
        android.support.v4.media.session.a_2.w().saveRecord(rec);
    }
}
