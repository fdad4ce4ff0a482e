package pay;

import common.Checks;

/**
 * The WeChat Pay order maker, created once. WxMemberActivity.startPurchase builds and sends the
 * order request itself.
 */
public final class PaymentManager {
    public static final Object instance = Checks.lazy(PaymentManager::new);
}
