package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

import java.util.List;

/** Stand-in for the Huawei HMS Core SDK (not served by any registry here): HMS Core is never installed, so no result ever arrives; the type exists for the code that reads it. */
public class ProductInfoResult {
    private List<ProductInfo> productInfoList;
    private Status status;

    public List<ProductInfo> getProductInfoList() {
        return productInfoList;
    }

    public Status getStatus() {
        return status;
    }
}
