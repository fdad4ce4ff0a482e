/*
 * Function3 callbacks that take a success flag, a user id and a JSON string. kind 0 only reads
 * CachedValues.lazyValue. Any other kind parses the JSON with Gson into a list of SubscriptionInfo
 * and, on success, turns the first entry into a PurchaseRecord passed to a_2.w().b.
 */
package app.cloud;

import app.core.UnitValue;

import app.util.collect.CollectionUtils;

import com.google.gson.Gson;
import com.ou.speedword.models.managers.subscription.SubscriptionInfo;
import com.ou.speedword.models.managers.subscription.SubscriptionListType;

import purchase.PurchaseRecord;

import purchase.PurchaseStore;

import functions.Function3;

import java.util.List;

public final class SubscriptionSyncTask implements Function3 {
    public final int kind;

    public SubscriptionSyncTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {

        switch (this.kind) {
            case 0: {
                boolean propSync = ((Boolean) p1).booleanValue();
                String userId = (String) p2;
                String cloudJson = (String) p3;
                Object cached = CachedValues.lazyValue;
                return UnitValue.INSTANCE;
            }
            default: {
                boolean isSuccess = ((Boolean) p1).booleanValue();
                String userId = (String) p2;
                String jsonData = (String) p3;

                // This object supplies the list's generic type, so Gson builds SubscriptionInfo
                // elements for the List.
                SubscriptionListType subList = new SubscriptionListType();

                Gson gson = new Gson();
                // Parsing happens before the success check, so malformed JSON throws even when
                // isSuccess is false. A null jsonData makes Gson return null, and then nothing is
                // recorded.
                List<SubscriptionInfo> recordList = gson.fromJson(jsonData, subList.getType());
                if (isSuccess && recordList != null) {
                    SubscriptionInfo info = CollectionUtils.firstOrNull(recordList);
                    if (info != null) {
                        String sku = info.getSku();
                        // A missing SKU becomes an empty string, so PurchaseRecord always receives
                        // a non-null SKU; the end time is passed through unchanged.
                        if (sku == null) {
                            sku = "";
                        }

                        PurchaseRecord record = new PurchaseRecord(sku, info.getEndDateMs(), null, null);
                        android.support.v4.media.session.a_2.w().b(record);
                    }
                }
                
                return UnitValue.INSTANCE;
            }
        }
    }
}
