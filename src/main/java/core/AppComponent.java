package core;

import delegates.SynchronizedLazy;

/**
 * The app-wide component, created once on first use (AppUtils.getAppComponent()).
 */
public final class AppComponent {

    public static final Object lazyInstance = new SynchronizedLazy<>(AppComponent::new);
}
