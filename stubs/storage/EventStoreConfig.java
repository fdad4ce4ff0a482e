package storage;

/**
 * Stand-in for Google datatransport's event store settings (package-private in transport-runtime):
 * the most events one batch loads.
 */
public final class EventStoreConfig {
    public final int loadBatchSize;

    public EventStoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }
}
