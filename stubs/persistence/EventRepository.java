/*
 * Opens one SQLite database with the transport, event, metadata, dropped-event and upload-time
 * tables, and gives an uploader the reads and writes it needs on it. It loads a context's events,
 * builds an id list for SQL, and adds to dropped-event tallies inside a transaction. The
 * constructor reads the last upload time into state once.
 */
package persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import storage.EventSource;
import storage.EventStoreConfig;

import java.time.Clock;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Stand-in for Google datatransport's SQLite event store (transport-runtime keeps its members
 * package-private): the tables transport_contexts, events, event_metadata, log_event_dropped and
 * global_log_event_state in one database, the clock it stamps with and its batch settings.
 */
public class EventRepository implements DatabaseHolder, ClockHolder {
    /** Time of the last metrics upload, as stored in global_log_event_state. */
    public static final class State {
        public long lastUploadMs;
    }

    public final Clock clock;
    public final State state = new State();
    public final EventStoreConfig config;
    public final String packageName;
    private final SQLiteOpenHelper helper;

    public EventRepository(Context context, String databaseName, EventStoreConfig config) {
        // The clock is always system UTC time, whereas transport-runtime's store is given its wall
        // and monotonic clocks.
        this.clock = Clock.systemUTC();
        this.config = config;
        this.packageName = context.getPackageName();
        this.helper = new SQLiteOpenHelper(context, databaseName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras BLOB)");
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL, payload_encoding TEXT)");
                db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
                db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
                db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
                db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{clock.millis()});
            }

            // This is empty and the schema stays at version 1, whereas transport-runtime's schema
            // manager migrates older databases step by step.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        Cursor cursor = openDatabase().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
        try {
            if (cursor.moveToFirst()) {
                state.lastUploadMs = cursor.getLong(0);
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public SQLiteDatabase openDatabase() {
        // This opens the database with no retry, whereas transport-runtime keeps retrying while
        // the database is locked, up to a configured timeout.
        return helper.getWritableDatabase();
    }

    public SQLiteDatabase getDatabase() {
        return openDatabase();
    }

    @Override
    public long now() {
        return clock.millis();
    }

    /** Runs mapper over cursor and closes the cursor. */
    public static Object queryOne(Cursor cursor, EventSource mapper) {
        try {
            return mapper.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Runs work on the database inside one transaction; it commits only when work returns. */
    public Object runInTransaction(EventSource work) {
        SQLiteDatabase db = openDatabase();
        db.beginTransaction();
        try {
            Object result = work.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Up to limit events of the given transport context, oldest first. */
    public ArrayList loadEvents(SQLiteDatabase db, TransportContext context, int limit) {
        ArrayList<PersistedEvent> events = new ArrayList<>();
        byte[] extras = context.getExtras();
        String selection = "backend_name = ? AND priority = ? AND extras " + (extras == null ? "IS NULL" : "= ?");
        String[] args = extras == null
                ? new String[]{context.getBackendName(), String.valueOf(PriorityMapping.toInt(context.getPriority()))}
                : new String[]{context.getBackendName(), String.valueOf(PriorityMapping.toInt(context.getPriority())), Base64.encodeToString(extras, 0)};
        Cursor contexts = db.query("transport_contexts", new String[]{"_id"}, selection, args, null, null, null);
        Long contextId = null;
        try {
            if (contexts.moveToFirst()) {
                contextId = contexts.getLong(0);
            }
        } finally {
            contexts.close();
        }
        if (contextId == null) {
            return events;
        }
        // Only the payload column is read, and no event_metadata rows are read. Transport-runtime
        // also attaches each event's metadata and reads payloads kept outside the events row.
        Cursor cursor = db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code"},
                "context_id = ?", new String[]{contextId.toString()}, null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                String encoding = cursor.isNull(4) ? "proto" : cursor.getString(4);
                EventInternal.Builder builder = EventInternal.builder()
                        .setTransportName(cursor.getString(1))
                        .setEventMillis(cursor.getLong(2))
                        .setUptimeMillis(cursor.getLong(3))
                        .setEncodedPayload(new EncodedPayload(Encoding.of(encoding), cursor.getBlob(5)));
                if (!cursor.isNull(6)) {
                    builder.setCode(cursor.getInt(6));
                }
                events.add(PersistedEvent.create(cursor.getLong(0), context, builder.build()));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** "(id1,id2,...)" of the given stored events. */
    public static String toInClause(Iterable iterable) {
        StringBuilder sb = new StringBuilder("(");
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            sb.append(((PersistedEvent) iterator.next()).getId());
            if (iterator.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }

    /** Adds count to the dropped-event tally of logSource for reason. */
    public void recordDropped(long count, LogEventDropped.Reason reason, String logSource) {
        SQLiteDatabase db = openDatabase();
        db.beginTransaction();
        try {
            String[] key = {logSource, String.valueOf(reason.getNumber())};
            Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
            boolean exists;
            try {
                exists = cursor.moveToFirst();
            } finally {
                cursor.close();
            }
            if (exists) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{count, logSource, reason.getNumber()});
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.getNumber());
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The drop reason stored under number, REASON_UNKNOWN when none matches. */
    public static LogEventDropped.Reason reasonOf(int number) {
        for (LogEventDropped.Reason reason : LogEventDropped.Reason.values()) {
            if (reason.getNumber() == number) {
                return reason;
            }
        }
        return LogEventDropped.Reason.REASON_UNKNOWN;
    }
}
