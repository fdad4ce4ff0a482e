package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

/** Stand-in for the Huawei HMS Core SDK (not served by any registry here): HMS Core is never installed, so nothing is ever consumed. */
public class ConsumeOwnedPurchaseResult {
    private String consumePurchaseData;
    private Status status;

    public String getConsumePurchaseData() {
        return consumePurchaseData;
    }

    public Status getStatus() {
        return status;
    }
}
