package app.managers;

import com.ou.speedword.models.managers.subscription.SubscriptionInfoRefresher;

import app.core.Lazy;

/**
 * Reaches the one refresher that syncs the membership state with the server.
 */
public final class SubscriptionSession {
    private SubscriptionSession() {
    }

    public static SubscriptionInfoRefresher getRefresher() {
        return (SubscriptionInfoRefresher) ((Lazy) SubscriptionInfoRefresher.lazyInstance).getValue();
    }

    public static SubscriptionInfoRefresher getSubscriptionRefresher() {
        return getRefresher();
    }
}
