package refresh;

import com.ou.speedword.models.managers.subscription.SubscriptionInfoRefresher;

import kotlin.Lazy;

/**
 * The shared subscription refresher, asked to refresh the subscription information in the
 * background.
 */
public final class RefresherHolder {
    public final SubscriptionInfoRefresher refresher;

    private RefresherHolder(SubscriptionInfoRefresher refresher) {
        this.refresher = refresher;
    }

    public static RefresherHolder get() {
        return new RefresherHolder((SubscriptionInfoRefresher) ((Lazy) SubscriptionInfoRefresher.lazyInstance).getValue());
    }

    public final void refresh(boolean force) {
        refresher.refreshAsync(force);
    }
}
