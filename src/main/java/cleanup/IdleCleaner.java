package cleanup;

/**
 * Stand-in for a connection pool's idle-connection cleaner (library internal): run by a background
 * task that keeps calling cleanup and waits on this object between calls.
 */
public interface IdleCleaner {

    /**
     * Evicts what has been idle too long. Returns -1 when nothing is left to clean, 0 to run again
     * at once, or the time in nanoseconds until the next clean-up is due.
     */
    long cleanup(long nowNanos);
}
