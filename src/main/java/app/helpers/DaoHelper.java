package app.helpers;

import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;

import dbaccess.DatabaseSource;
import session.LoginSession;

/**
 * Helpers of the data access objects: the largest id in a table, and statements.
 */
public final class DaoHelper {
    private DaoHelper() {
    }

    /**
     * The largest value of an id column, in the rows that where selects when it is given; 0 for
     * an empty table (or a failed query, which is logged).
     */
    public static int maxId(DatabaseSource source, String column, String table, String where) {
        String sql = "SELECT MAX(" + column + ") FROM " + table + (where != null ? " WHERE " + where : "");
        try (Cursor cursor = source.getDatabase().rawQuery(sql, new String[0])) {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getInt(0);
            }
            return 0;
        } catch (SQLException | IllegalStateException e) {
            Log.e("DaoHelper", "failed: " + sql, e);
            return 0;
        }
    }

    public static boolean execute(DatabaseSource source, String sql, Object[] args) {
        return LoginSession.execute(source, sql, args);
    }

    public static boolean executeBatch(DatabaseSource source, String[] sqls, Object[][] args) {
        return LoginSession.executeBatch(source, sqls, args);
    }
}
