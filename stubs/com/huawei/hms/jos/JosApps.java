package com.huawei.hms.jos;

import android.app.Activity;

/**
 * Stand-in for the Huawei HMS JOS entry point (not served by any registry here): hands out the
 * app-update client stand-in.
 */
public final class JosApps {
    private JosApps() {
    }

    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }
}
