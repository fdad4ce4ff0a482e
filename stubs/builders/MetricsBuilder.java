package builders;

import metrics.DroppedEventSummary;

import java.util.List;

/**
 * Stand-in for Google datatransport runtime internals: collects the parts of a client metrics
 * report (time window, dropped-event entries per log source, global state, app namespace). kind
 * tells which report it builds.
 */
public final class MetricsBuilder {
    public final int kind;
    public Object window;
    public List<Object> entries;
    public Object globalState;
    public String namespace;

    public MetricsBuilder(int kind) {
        this.kind = kind;
    }

    public DroppedEventSummary build() {
        return new DroppedEventSummary(window, entries, globalState, namespace);
    }
}
