package config;

import app.config.ConfigFlag;

/**
 * The keys of the quota flags (ConfigFlag entries under the names the quota code uses).
 */
public final class RemoteConfigKey {
    public static final ConfigFlag N_P_maxBookCount = ConfigFlag.N_P_maxBookCount;
    public static final ConfigFlag N_P_maxWordCountPerBook = ConfigFlag.N_P_maxWordCountPerBook;
    public static final ConfigFlag N_P_maxWordPronCountDaily = ConfigFlag.N_P_maxWordPronCountDaily;

    private RemoteConfigKey() {
    }
}
