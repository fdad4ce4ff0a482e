package com.huawei.hms.jos;

import android.content.Context;

import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

/**
 * Stand-in for the Huawei HMS app-update client (not served by any registry here): HMS Core and
 * its app store are never installed, so every check reports a store error to the callback.
 */
public final class AppUpdateClient {
    /** The response code reported when the update store can't be reached. */
    public static final int STORE_NOT_AVAILABLE = -1;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        if (callBack != null) {
            callBack.onUpdateStoreError(STORE_NOT_AVAILABLE);
        }
    }
}
