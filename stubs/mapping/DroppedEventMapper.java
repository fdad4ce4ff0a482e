package mapping;

import android.database.Cursor;

import builders.MetricsBuilder;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

import persistence.EventRepository;

import storage.EventSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google datatransport runtime internals: reads the rows (log_source, reason,
 * events_dropped_count) of log_event_dropped into perSource and builds the metrics report in
 * builder, covering the time since the last metrics upload. kind tells which report it maps.
 */
public final class DroppedEventMapper implements EventSource {
    public final EventRepository repository;
    public final Map<String, List<LogEventDropped>> perSource;
    public final MetricsBuilder builder;
    public final int kind;

    public DroppedEventMapper(EventRepository repository, Map perSource, MetricsBuilder builder, int kind) {
        this.repository = repository;
        this.perSource = perSource;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            LogEventDropped.Reason reason = EventRepository.reasonOf(cursor.getInt(1));
            long count = cursor.getLong(2);
            List<LogEventDropped> list = perSource.get(logSource);
            if (list == null) {
                list = new ArrayList<>();
                perSource.put(logSource, list);
            }
            list.add(LogEventDropped.newBuilder().setReason(reason).setEventsDroppedCount(count).build());
        }
        for (Map.Entry<String, List<LogEventDropped>> entry : perSource.entrySet()) {
            builder.entries.add(LogSourceMetrics.newBuilder().setLogSource(entry.getKey()).setLogEventDroppedList(entry.getValue()).build());
        }
        builder.window = TimeWindow.newBuilder().setStartMs(repository.state.lastUploadMs).setEndMs(repository.clock.millis()).build();
        builder.namespace = repository.packageName;
        return builder.build();
    }
}
