package sync;

import com.android.billingclient.api.G_2;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Brings the open screens in line with the account after a sign-in: it posts the app's
 * data-changed event, so every screen that shows account data reloads it (BaseActivity.onDataChanged).
 */
public final class SyncManager {
    private static final Lazy<SyncManager> holder = LazyKt.lazy(SyncManager::new);
    public static final SyncManager instance = holder.getValue();

    public final void sync() {
        G_2.I().b(null, "Data_Changed_In_Database_or_Sandbox");
    }
}
