package storage;

/**
 * Stand-in for Google datatransport runtime internals (the event store's package-private function
 * type): work done on one value, such as an open database or a cursor.
 */
public interface EventSource {
    Object apply(Object value);
}
