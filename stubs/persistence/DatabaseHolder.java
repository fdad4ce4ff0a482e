package persistence;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for Google datatransport runtime internals (transport-runtime keeps its event store's
 * members package-private): something that opens the event database.
 */
public interface DatabaseHolder {
    SQLiteDatabase openDatabase();
}
