package app.font.loader;

import app.time.Clock;

/** The wall clock: milliseconds since the epoch. */
public final class TimeSource implements Clock {
    @Override
    public long currentTime() {
        return System.currentTimeMillis();
    }
}
