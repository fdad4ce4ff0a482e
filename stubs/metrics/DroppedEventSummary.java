package metrics;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google datatransport runtime internals: a client metrics report of the events that
 * were dropped, per log source.
 */
public final class DroppedEventSummary {
    public final Object window;
    public final List<Object> entries;
    public final Object globalState;
    public final String namespace;

    public DroppedEventSummary(Object window, List<Object> entries, Object globalState, String namespace) {
        this.window = window;
        this.entries = entries == null ? Collections.emptyList() : Collections.unmodifiableList(entries);
        this.globalState = globalState;
        this.namespace = namespace;
    }
}
