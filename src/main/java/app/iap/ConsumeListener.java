package app.iap;

import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

/**
 * Logs the outcome of consuming an owned Huawei in-app purchase: kind 0 listens for success,
 * kind 1 for failure.
 */
public final class ConsumeListener implements OnSuccessListener, OnFailureListener {
    public final int kind;

    public ConsumeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        Log.i("IapRequestHelper", "consumeOwnedPurchase success");
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("IapRequestHelper", "consumeOwnedPurchase fail: " + (e != null ? e.getMessage() : null));
    }
}
