package payments;

/**
 * A screen told how a Play subscription purchase it started ended (MemberActivity).
 */
public interface PurchaseListener {
    void onPurchaseFinished(boolean success);
}
