package purchase;

import android.content.Context;
import android.content.SharedPreferences;

import app.db.ComponentProvider;
import app.lazy.LazyUtils;

/**
 * Keeps the user's membership record in the preferences "SubscriptionItem" (read back by
 * ComponentProvider 1 when the store is built).
 */
public final class PurchaseStore {
    public static final Object instance = LazyUtils.lazy(new ComponentProvider(1));
    public static final Object lazyInstance = instance;
    public static final Object holder = instance;

    /** The current record, or null when nothing was bought. */
    public PurchaseRecord record;

    /** Stores a record (null: forgets the current one). */
    public final void saveRecord(PurchaseRecord record) {
        this.record = record;
        SharedPreferences.Editor editor = com.bumptech.glide.c_2.z()
                .getSharedPreferences("SubscriptionItem", Context.MODE_PRIVATE).edit();
        editor.clear();
        if (record != null && record.productId != null) {
            editor.putString("SubKey_Sku", record.productId);
            editor.putLong("SubKey_ExpiresDate", record.expireTime != null ? record.expireTime.longValue() : 0L);
            editor.putString("SubKey_PurchaseToken", record.purchaseToken);
            editor.putString("SubKey_PurchasePlatform", record.platform);
        }
        editor.commit();
    }

    public final void b(PurchaseRecord record) {
        saveRecord(record);
    }
}
