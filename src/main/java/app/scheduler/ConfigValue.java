package app.scheduler;

import java.util.Set;

/**
 * How an upload of one priority is scheduled: the base delay, the longest delay allowed, and the
 * conditions it waits for.
 */
public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
