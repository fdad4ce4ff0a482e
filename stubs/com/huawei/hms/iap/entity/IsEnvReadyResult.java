package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

/** Stand-in for the Huawei HMS Core SDK (not served by any registry here): HMS Core is never installed, so the environment is never ready. */
public class IsEnvReadyResult {
    private Status status;

    public Status getStatus() {
        return status;
    }
}
