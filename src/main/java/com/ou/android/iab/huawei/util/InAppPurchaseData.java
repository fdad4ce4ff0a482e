package com.ou.android.iab.huawei.util;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The purchase data JSON that Huawei IAP returns for an order or a subscription, read into its
 * fields.
 */
public final class InAppPurchaseData {
    private final String productId;
    private final String purchaseToken;
    private final String subscriptionId;
    private final String orderId;
    private final Long expirationDate;
    private final int purchaseState;
    private final boolean subIsValid;

    public InAppPurchaseData(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        this.productId = object.optString("productId", null);
        this.purchaseToken = object.optString("purchaseToken", null);
        this.subscriptionId = object.optString("subscriptionId", null);
        this.orderId = object.optString("orderId", null);
        this.expirationDate = object.has("expirationDate") ? Long.valueOf(object.optLong("expirationDate")) : null;
        this.purchaseState = object.optInt("purchaseState", -1);
        this.subIsValid = object.optBoolean("subIsvalid", false);
    }

    /** The parsed data, or null when the text is null or not valid JSON. */
    public static InAppPurchaseData getFromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new InAppPurchaseData(json);
        } catch (JSONException e) {
            Log.e("InAppPurchaseData", "parse InAppPurchaseData JSONException", e);
            return null;
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getOrderId() {
        return orderId;
    }

    public Long getExpirationDate() {
        return expirationDate;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    /** Whether the subscription is currently in force (the "subIsvalid" field). */
    public boolean isSubValid() {
        return subIsValid;
    }
}
