package membership;

import java.util.Date;

import app.components.ProviderFactory;
import app.lazy.LazyUtils;

/**
 * Membership time given to the user (a gift): the end of it, read from the preferences
 * "com.ko.zhika.member.gift" (expires_date_ms) by ProviderFactory 1; null when there is none.
 */
public final class MemberGift {
    public static final Object instance = LazyUtils.lazy(new ProviderFactory(1));

    public Date expiresDate;
}
