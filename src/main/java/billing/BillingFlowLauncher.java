package billing;

import values.UnitValue;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import purchase.LaunchCallback;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.n_2;
import com.google.android.gms.internal.play_billing.s_2;

import functions.BiFunction;

import checks.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Launches the purchase flow once product details arrive. Every path reports exactly one code to
 * the callback.
 */
public final class BillingFlowLauncher implements BiFunction {
    public final LaunchCallback callback;
    public final String oldToken;
    public final String oldSku;
    public final PlaySubscriptionProduct selectedProduct;
    public final BillingLifecycle lifecycle;
    public final Activity activity;

    public BillingFlowLauncher(LaunchCallback launchCallback, String str, String str2, PlaySubscriptionProduct playSubscriptionProduct, BillingLifecycle billingLifecycle, Activity activity) {
        this.callback = launchCallback;
        this.oldToken = str;
        this.oldSku = str2;
        this.selectedProduct = playSubscriptionProduct;
        this.lifecycle = billingLifecycle;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        j_2 billingResult = (j_2) obj;
        List productDetailsList = (List) obj2;
        KotlinIntrinsics.checkParameterIsNotNull(billingResult, "billingResult");
        KotlinIntrinsics.checkParameterIsNotNull(productDetailsList, "productDetailsList");
        int responseCode = billingResult.a;
        LaunchCallback launchCallback = this.callback;
        // A non-zero query result is passed to the callback unchanged and nothing is launched.
        if (responseCode == 0) {
            PlaySubscriptionProduct playSubscriptionProduct = this.selectedProduct;
            String productId = playSubscriptionProduct.productId;
            n_2 productDetails = null;
            // Takes the first product whose id equals the selected product id.
            Iterator it = ((Iterable) productDetailsList).iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (KotlinIntrinsics.areEqual(((n_2) next).c, productId)) {
                    productDetails = (n_2) next;
                    break;
                }
            }
            m_2 offer = null;
            Iterable offers;
            // The offer must match both the base plan id and the offer id. The first match wins.
            if (productDetails != null && (offers = productDetails.h) != null) {
                Iterator it2 = offers.iterator();
                while (it2.hasNext()) {
                    m_2 candidate = (m_2) it2.next();
                    if (KotlinIntrinsics.areEqual(candidate.a, playSubscriptionProduct.basePlanId) && KotlinIntrinsics.areEqual(candidate.b, playSubscriptionProduct.offerId)) {
                        offer = candidate;
                        break;
                    }
                }
            }
            // If either the product or the offer is missing, code 4 is reported instead of
            // launching.
            if (productDetails != null && offer != null) {
                e_2 paramsBuilder = new e_2(0);
                paramsBuilder.d = productDetails;
                if (productDetails.a() != null) {
                    productDetails.a().getClass();
                    String str = productDetails.a().a;
                    if (str != null) {
                        paramsBuilder.b = str;
                    }
                }
                String offerToken = offer.c;
                if (TextUtils.isEmpty(offerToken)) {
                    throw new IllegalArgumentException("offerToken can not be empty");
                }
                // The offer token overwrites any value set just above, so it is what is actually
                // sent.
                paramsBuilder.b = offerToken;
                h_2 updateParams = new h_2();
                updateParams.a = true;
                String str2 = this.oldToken;
                // The replacement path applies only when both the old token and the old sku are
                // non-empty and the old sku differs from the new product id.
                if (str2 != null && str2.length() != 0) {
                    String str3 = this.oldSku;
                    if (str3 != null && str3.length() != 0 && !str3.equals(productId)) {
                        f_2 oldProduct = new f_2(0);
                        oldProduct.b = str3;
                        int hasOldPurchase;
                        // The old token is non-empty here, so hasOldPurchase is always 1 and
                        // noExternalId always true. Neither throw below can fire.
                        if (TextUtils.isEmpty(str2) && TextUtils.isEmpty(null)) {
                            hasOldPurchase = 0;
                        } else {
                            hasOldPurchase = 1;
                        }
                        boolean noExternalId = TextUtils.isEmpty(null);
                        if (hasOldPurchase != 0 && !noExternalId) {
                            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }
                        if (hasOldPurchase == 0 && noExternalId) {
                            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                        }
                        a_2 oldPurchase = new a_2();
                        oldPurchase.a = str2;
                        paramsBuilder.c = oldProduct;
                        // A fresh update-params object replaces the earlier one, keeping only the
                        // old purchase token.
                        updateParams = new h_2();
                        updateParams.b = oldPurchase.a;
                    }
                }
                List productList = android.support.v4.media.session.a_2.R(new g_2(paramsBuilder));
                ArrayList productParams = new ArrayList<>(productList);
                if (productParams.isEmpty()) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                for (g_2 params : (ArrayList<g_2>) productParams) {
                    if (params == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                }
                i_2 flowParams = new i_2();
                // The flag is true when the first product's details JSON has a non-empty
                // packageName.
                flowParams.a = !((g_2) productParams.get(0)).b.b.optString("packageName").isEmpty();
                boolean noOldToken = TextUtils.isEmpty(updateParams.b);
                int hasOldToken = 1;
                if (noOldToken && TextUtils.isEmpty(null)) {
                    hasOldToken = 0;
                }
                boolean noExternalTransaction = TextUtils.isEmpty(null);
                if (hasOldToken != 0 && !noExternalTransaction) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                if (!updateParams.a && hasOldToken == 0 && noExternalTransaction) {
                    throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                }
                a_2 purchaseReference = new a_2();
                purchaseReference.a = updateParams.b;
                flowParams.b = purchaseReference;
                flowParams.d = new ArrayList<>();
                flowParams.c = s_2.k(productParams);
                c_2 billingClient = this.lifecycle.billingClient;
                // Without a billing client, code 6 is reported and no flow is launched.
                if (billingClient == null) {
                    launchCallback.onBillingResult(6);
                } else {
                    j_2 launchResult = billingClient.c(this.activity, flowParams);
                    KotlinIntrinsics.checkExpressionValueIsNotNull(launchResult, "launchBillingFlow(...)");
                    BillingLifecycle.logResult("launchBillingFlow", launchResult);
                    // The callback receives the launch result's own response code.
                    launchCallback.onBillingResult(launchResult.a);
                }
            } else {
                Log.e("BillingLifecycle", "launchBillingFlow: selected product or offer is no longer available");
                launchCallback.onBillingResult(4);
            }
        } else {
            launchCallback.onBillingResult(responseCode);
        }
        return UnitValue.INSTANCE;
    }
}
