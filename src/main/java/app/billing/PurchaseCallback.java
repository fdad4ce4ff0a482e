package app.billing;

/**
 * A screen told how a Huawei in-app purchase it started ended (HwMemberActivity). The IAP helpers
 * hold it only through a WeakReference.
 */
public interface PurchaseCallback {
    void onPurchaseResult(boolean success);
}
