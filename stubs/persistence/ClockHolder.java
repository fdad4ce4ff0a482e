package persistence;

/**
 * Stand-in for Google datatransport runtime internals: something that reads the wall clock in
 * milliseconds.
 */
public interface ClockHolder {
    long now();
}
