package playbilling;

import android.util.Log;

import com.ou.speedword.root.setting.member.MemberActivity;

import java.lang.ref.WeakReference;

/**
 * Told the response code of a Google Play purchase flow launch for one product. A code other than
 * 0 (OK) means no flow started: the member screen, if still there, is told the purchase failed.
 * With 0, the outcome arrives later through the purchases-updated listener, which tells this screen.
 */
public final class LaunchCallback {
    public final PlaySubscriber subscriber;
    public final WeakReference<MemberActivity> activityRef;
    public final String productId;

    public LaunchCallback(PlaySubscriber subscriber, MemberActivity activity, String productId) {
        this.subscriber = subscriber;
        this.activityRef = new WeakReference<>(activity);
        this.productId = productId;
    }

    public void onBillingResult(int responseCode) {
        if (responseCode == 0) {
            subscriber.screen = activityRef;
            return;
        }
        Log.e("PlaySubscriber", "purchaseProduct: launchBillingFlow failed, productId=" + productId + ", responseCode=" + responseCode);
        MemberActivity activity = activityRef.get();
        if (activity != null) {
            activity.onPurchaseFinished(false);
        }
    }
}
