package hms;

import delegates.SynchronizedLazy;

/**
 * The manager of the user's Huawei subscriptions, created once on first use.
 */
public final class HwSubscriptionManager {

    public static final Object holder = new SynchronizedLazy<>(HwSubscriptionManager::new);
}
