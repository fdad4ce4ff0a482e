package scheduling;

/**
 * Stand-in for Google datatransport runtime internals: the uploader's view of the event store, its
 * repository of events and the repository that records dropped events (often the same one).
 */
public final class EventStore {
    public final Object repository;
    public final Object metricsRepository;

    public EventStore(Object repository, Object metricsRepository) {
        this.repository = repository;
        this.metricsRepository = metricsRepository;
    }
}
