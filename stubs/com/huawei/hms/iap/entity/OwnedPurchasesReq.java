package com.huawei.hms.iap.entity;

/** Stand-in for the Huawei HMS Core SDK (not served by any registry here): HMS Core is never installed, so the request is built but never answered. */
public class OwnedPurchasesReq {
    private int priceType;
    private String continuationToken;

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getContinuationToken() {
        return continuationToken;
    }

    public void setContinuationToken(String continuationToken) {
        this.continuationToken = continuationToken;
    }
}
