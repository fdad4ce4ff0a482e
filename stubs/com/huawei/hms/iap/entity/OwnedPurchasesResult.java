package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

import java.util.List;

/** Stand-in for the Huawei HMS Core SDK (not served by any registry here): HMS Core is never installed, so no owned purchase is ever reported. */
public class OwnedPurchasesResult {
    private List<String> inAppPurchaseDataList;
    private List<String> inAppSignature;
    private Status status;

    public List<String> getInAppPurchaseDataList() {
        return inAppPurchaseDataList;
    }

    public List<String> getInAppSignature() {
        return inAppSignature;
    }

    public Status getStatus() {
        return status;
    }
}
