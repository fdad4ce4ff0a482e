package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

/** Stand-in for the Huawei HMS Core SDK (not served by any registry here): HMS Core is never installed, so no purchase screen is ever offered. */
public class PurchaseIntentResult {
    private Status status;
    private String paymentData;
    private String paymentSignature;

    public Status getStatus() {
        return status;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public String getPaymentSignature() {
        return paymentSignature;
    }
}
