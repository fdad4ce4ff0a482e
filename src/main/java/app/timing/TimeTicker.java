package app.timing;

/**
 * Jobs that run at most once per interval (see TickerSettings); each keeps its last run in the
 * preferences "Pref_" + its name.
 */
public enum TimeTicker {
    updateServerConfigs
}
