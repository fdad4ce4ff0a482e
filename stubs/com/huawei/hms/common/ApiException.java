package com.huawei.hms.common;

import com.huawei.hms.support.api.client.Status;

/** Stand-in for the Huawei HMS Core SDK (not served by any registry here): HMS Core is never installed, so the services fail with this exception. */
public class ApiException extends Exception {
    /** The status code of a call made where HMS Core is missing. */
    public static final int HMS_NOT_INSTALLED = 907135000;

    protected final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.mStatus = status;
    }

    public int getStatusCode() {
        return mStatus.getStatusCode();
    }

    public String getStatusMessage() {
        return mStatus.getStatusMessage();
    }

    public Status getStatus() {
        return mStatus;
    }
}
