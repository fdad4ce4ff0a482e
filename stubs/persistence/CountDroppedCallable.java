package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import storage.EventSource;

/**
 * Stand-in for Google datatransport runtime internals: counts the events recorded as dropped in
 * log_event_dropped (run inside a transaction of repository). sinceLastUploadMs is the time since
 * the last metrics upload that the count covers.
 */
public final class CountDroppedCallable implements EventSource {
    public final EventRepository repository;
    public final long sinceLastUploadMs;

    public CountDroppedCallable(EventRepository repository, long sinceLastUploadMs) {
        this.repository = repository;
        this.sinceLastUploadMs = sinceLastUploadMs;
    }

    @Override
    public Object apply(Object value) {
        SQLiteDatabase db = (SQLiteDatabase) value;
        Cursor cursor = db.rawQuery("SELECT SUM(events_dropped_count) FROM log_event_dropped", new String[0]);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
