/*
 * Lists six login or share channels, each paired with a lowercase string that getValue returns.
 */
package app.account.share;

public enum SharePlatform {
    Email("email"),
    QQ("qq"),
    Wechat("wechat"),
    Wechat_QR("wechat_qr"),
    Huawei("huawei"),
    Facebook("facebook");

    /**
     * Built once from values(), so getEntries returns the same list in declaration order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final LoginTypeCompanion Companion = new LoginTypeCompanion();
    private final String value;

    SharePlatform(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Example: Wechat_QR returns "wechat_qr".
     */
    public final String getValue() {
        return this.value;
    }
}
