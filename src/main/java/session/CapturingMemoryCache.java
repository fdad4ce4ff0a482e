package session;

import com.ou.speedword.models.managers.subscription.SubscriptionInfoRefresher;

import kotlin.Lazy;

/**
 * The subscription refresher's "refresh needed" flag, as the WeChat membership screen sets it when
 * it is shown.
 */
public final class CapturingMemoryCache {
    public final SubscriptionInfoRefresher refresher;

    private CapturingMemoryCache(SubscriptionInfoRefresher refresher) {
        this.refresher = refresher;
    }

    public static CapturingMemoryCache getInstance() {
        return new CapturingMemoryCache((SubscriptionInfoRefresher) ((Lazy) SubscriptionInfoRefresher.lazyInstance).getValue());
    }

    public final void setSyncEnabled(boolean enabled) {
        refresher.setNeedRefresh(enabled);
    }
}
