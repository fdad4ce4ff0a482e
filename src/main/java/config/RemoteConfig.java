package config;

import app.config.ServerConfig;

/**
 * The server-supplied flags: another name of ServerConfig's lazily built instance.
 */
public final class RemoteConfig {
    public static final Object instance = ServerConfig.lazyInstance;

    private RemoteConfig() {
    }
}
