package app.navigation;

import android.content.Intent;
import android.util.Log;

import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.ou.speedword.root.RootActivity;

/**
 * Ties the root screen's helpers (the tab bar controller) to the activity that hosts them, for
 * what they do on the activity itself, such as showing or hiding its action bar.
 */
public final class ActivityHost implements CheckUpdateCallBack {
    public final RootActivity activity;

    public ActivityHost(RootActivity activity) {
        this.activity = activity;
    }

    // The Huawei app-update check (RootActivity) reports here; its outcome is only logged.

    @Override
    public void onUpdateInfo(Intent intent) {
        Log.i("ActivityHost", "update info: " + intent);
    }

    @Override
    public void onMarketInstallInfo(Intent intent) {
        Log.i("ActivityHost", "market install info: " + intent);
    }

    @Override
    public void onMarketStoreError(int responseCode) {
        Log.w("ActivityHost", "market store error " + responseCode);
    }

    @Override
    public void onUpdateStoreError(int responseCode) {
        Log.w("ActivityHost", "update store error " + responseCode);
    }
}
