package com.huawei.hms.iap;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

/** Stand-in for the Huawei HMS Core SDK (not served by any registry here): HMS Core is never installed, so every in-app purchase call fails with this exception. */
public class IapApiException extends ApiException {
    public IapApiException(Status status) {
        super(status);
    }
}
