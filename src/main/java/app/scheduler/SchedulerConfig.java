package app.scheduler;

import java.util.Map;

import app.time.Clock;

/** The clock uploads are timed with and the schedule of each event priority. */
public final class SchedulerConfig {
    public final Clock clock;
    public final Map values;

    public SchedulerConfig(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
