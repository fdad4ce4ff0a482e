package purchase;

/**
 * The membership the user bought: product, end of the paid time (milliseconds), the store's
 * purchase token and the store ("huawei", "google", "wechat"). Stored by PurchaseStore.
 */
public final class PurchaseRecord {
    public final String productId;
    public final Long expireTime;
    public final String purchaseToken;
    public final String platform;
    public String accountId;

    public PurchaseRecord(String productId, Long expireTime, String purchaseToken, String platform) {
        this.productId = productId;
        this.expireTime = expireTime;
        this.purchaseToken = purchaseToken;
        this.platform = platform;
    }

    public PurchaseRecord(String productId, long expireTime, String purchaseToken, String platform) {
        this(productId, Long.valueOf(expireTime), purchaseToken, platform);
    }

    /** True while the paid time lasts. */
    public final boolean isActive() {
        return this.expireTime != null && this.expireTime.longValue() > System.currentTimeMillis();
    }

    /** True when the record names a product and an end of the paid time. */
    public final boolean isValid() {
        return this.productId != null && this.expireTime != null;
    }
}
