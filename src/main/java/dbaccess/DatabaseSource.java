package dbaccess;

import android.database.sqlite.SQLiteDatabase;

/**
 * A data access object: the database it reads and writes, and that database's file name.
 */
public interface DatabaseSource {
    SQLiteDatabase getDatabase();

    String getDatabaseName();
}
