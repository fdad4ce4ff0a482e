/*
 * Runs as the callback of a product-details query and turns its result into a Play billing
 * purchase flow for one chosen subscription offer. It finds the product by id and the offer by
 * base plan and offer id, then builds product params carrying the offer token. When an old token
 * and a different old product id are given, it adds replacement and update params so the flow
 * switches subscriptions. Each path that does not throw reports one response code to the
 * LaunchCallback: the query's own failure code, 4 when the product or offer is gone, 6 when no
 * billing client exists, or the launch result's code.
 */
package billing;

import app.core.UnitValue;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import playbilling.LaunchCallback;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import functions.BiFunction;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BillingFlowLauncher implements BiFunction {
    public final LaunchCallback callback;
    /**
     * Purchase token of the subscription being replaced; null or empty means a plain new purchase
     * with no update params.
     */
    public final String oldToken;
    /**
     * Product id of the subscription being replaced. A replacement is set up only when this is
     * non-empty and differs from the selected product id.
     */
    public final String oldSku;
    public final PlaySubscriptionProduct selectedProduct;
    /**
     * Supplies the billing client, which is read when the query result arrives rather than when
     * this launcher is built.
     */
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
        BillingResult billingResult = (BillingResult) obj;
        List productDetailsList = (List) obj2;
        KotlinIntrinsics.checkParameterIsNotNull(billingResult, "billingResult");
        KotlinIntrinsics.checkParameterIsNotNull(productDetailsList, "productDetailsList");
        int responseCode = billingResult.getResponseCode();
        LaunchCallback launchCallback = this.callback;
        // Code 0 is OK. Any other code from the details query goes straight to the callback in the
        // last else branch.
        if (responseCode == 0) {
            PlaySubscriptionProduct playSubscriptionProduct = this.selectedProduct;
            String productId = playSubscriptionProduct.productId;
            ProductDetails productDetails = null;
            // Takes the first product whose id equals the selected product id, or leaves null if
            // none matches.
            Iterator it = ((Iterable) productDetailsList).iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (KotlinIntrinsics.areEqual(((ProductDetails) next).getProductId(), productId)) {
                    productDetails = (ProductDetails) next;
                    break;
                }
            }
            ProductDetails.SubscriptionOfferDetails offer = null;
            Iterable offers;
            // An offer matches only when both its base plan id and its offer id equal those of the
            // selected product; the first such offer wins.
            if (productDetails != null && (offers = productDetails.getSubscriptionOfferDetails()) != null) {
                Iterator it2 = offers.iterator();
                while (it2.hasNext()) {
                    ProductDetails.SubscriptionOfferDetails candidate = (ProductDetails.SubscriptionOfferDetails) it2.next();
                    if (KotlinIntrinsics.areEqual(candidate.getBasePlanId(), playSubscriptionProduct.basePlanId) && KotlinIntrinsics.areEqual(candidate.getOfferId(), playSubscriptionProduct.offerId)) {
                        offer = candidate;
                        break;
                    }
                }
            }
            if (productDetails != null && offer != null) {
                BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                paramsBuilder.setProductDetails(productDetails);
                // A one-time offer token, if present, is set first and then overwritten by the
                // subscription offer token, so the subscription token is what reaches the flow.
                if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                    productDetails.getOneTimePurchaseOfferDetails().getClass();
                    String str = productDetails.getOneTimePurchaseOfferDetails().getOfferToken();
                    if (str != null) {
                        paramsBuilder.setOfferToken(str);
                    }
                }
                String offerToken = offer.getOfferToken();
                // An empty offer token throws here instead of reporting through the callback.
                if (TextUtils.isEmpty(offerToken)) {
                    throw new IllegalArgumentException("offerToken can not be empty");
                }
                paramsBuilder.setOfferToken(offerToken);
                BillingFlowParams.SubscriptionUpdateParams.Builder updateParams = null;
                String oldPurchaseToken = null;
                String str2 = this.oldToken;
                // Example: old token "t1" with old sku "monthly" and selected "yearly" builds
                // replacement and update params; the same sku, or an empty token or sku, leaves
                // both null and launches a plain purchase.
                if (str2 != null && str2.length() != 0) {
                    String str3 = this.oldSku;
                    if (str3 != null && str3.length() != 0 && !str3.equals(productId)) {
                        BillingFlowParams.ProductDetailsParams.SubscriptionProductReplacementParams.Builder oldProduct = BillingFlowParams.ProductDetailsParams.SubscriptionProductReplacementParams.newBuilder();
                        oldProduct.setOldProductId(str3);
                        int hasOldPurchase;
                        // Enforces that exactly one of the old purchase token or an external
                        // transaction id is given. Only the token is ever passed, and it is
                        // non-empty at this point, so neither exception fires.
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
                        BillingFlowParams.SubscriptionUpdateParams.Builder oldPurchase = BillingFlowParams.SubscriptionUpdateParams.newBuilder();
                        oldPurchase.setOldPurchaseToken(str2);
                        paramsBuilder.setSubscriptionProductReplacementParams(oldProduct.build());
                        updateParams = oldPurchase;
                        oldPurchaseToken = str2;
                    }
                }
                List productList = android.support.v4.media.session.a_2.R(paramsBuilder.build());
                ArrayList productParams = new ArrayList<>(productList);
                // An empty list or a null element is rejected with an exception before the flow
                // params are built.
                if (productParams.isEmpty()) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                for (BillingFlowParams.ProductDetailsParams params : (ArrayList<BillingFlowParams.ProductDetailsParams>) productParams) {
                    if (params == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                }
                BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder();
                flowParams.setProductDetailsParamsList(productParams);
                // oldPurchaseToken is non-null only when the replacement branch ran, and the
                // missing-token check applies only when updateParams exists, so a plain purchase
                // passes both checks.
                boolean noOldToken = TextUtils.isEmpty(oldPurchaseToken);
                int hasOldToken = 1;
                if (noOldToken && TextUtils.isEmpty(null)) {
                    hasOldToken = 0;
                }
                boolean noExternalTransaction = TextUtils.isEmpty(null);
                if (hasOldToken != 0 && !noExternalTransaction) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                if (updateParams != null && hasOldToken == 0 && noExternalTransaction) {
                    throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                }
                if (updateParams != null) {
                    flowParams.setSubscriptionUpdateParams(updateParams.build());
                }
                BillingClient billingClient = this.lifecycle.billingClient;
                // Without a client, reports 6, the Play billing ERROR code, and launches nothing.
                if (billingClient == null) {
                    launchCallback.onBillingResult(6);
                } else {
                    // Only the launch's own code goes to the callback; the purchase outcome later
                    // reaches the client's purchases listener, which is BillingLifecycle for a
                    // client built in BillingLifecycle.queryPurchases.
                    BillingResult launchResult = billingClient.launchBillingFlow(this.activity, flowParams.build());
                    KotlinIntrinsics.checkExpressionValueIsNotNull(launchResult, "launchBillingFlow(...)");
                    BillingLifecycle.logResult("launchBillingFlow", launchResult);
                    launchCallback.onBillingResult(launchResult.getResponseCode());
                }
            } else {
                // 4 is the Play billing ITEM_UNAVAILABLE code, used when the chosen product or
                // offer is missing from the fetched details.
                Log.e("BillingLifecycle", "launchBillingFlow: selected product or offer is no longer available");
                launchCallback.onBillingResult(4);
            }
        } else {
            launchCallback.onBillingResult(responseCode);
        }
        // The unit result lets this serve as the BiFunction passed to queryProductDetailsAsync.
        return UnitValue.INSTANCE;
    }
}
