package com.huawei.hms.iap.entity;

import java.util.List;

/** Stand-in for the Huawei HMS Core SDK (not served by any registry here): HMS Core is never installed, so the request is built but never answered. */
public class ProductInfoReq {
    private int priceType;
    private List<String> productIds;

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public List<String> getProductIds() {
        return productIds;
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }
}
