package account;

import app.components.QuotaManager;

import java.util.Date;

/**
 * The membership dates as the member screens show them; the figures are QuotaManager's.
 */
public final class SubTypeFactory {
    private SubTypeFactory() {
    }

    /** The later expiry of the purchase record and the VIP date, or null when there is none. */
    public static Date getVipExpireTime() {
        return QuotaManager.getCurrentDate();
    }

    public static boolean isVip() {
        return QuotaManager.isMember();
    }

    public static String getVipExpireDateText() {
        return QuotaManager.getCurrentDateString();
    }
}
