package session;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import androidx.appcompat.content.res.AppCompatResources;

import com.ou.speedword.models.managers.user.LoginManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.components.ProviderFactory;
import app.lazy.LazyUtils;
import dbaccess.DatabaseSource;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The session of the signed-in user (the one LoginManager of the app) and the SQL helpers that the
 * data access objects run their statements with. Statement values are bound as parameters; null and
 * Unit bind SQL NULL.
 */
public final class LoginSession {
    private static final String TAG = "LoginSession";

    /** The signed-in user's manager, restored from the preferences by ProviderFactory 6. */
    private static final Lazy manager = LazyUtils.lazy(new ProviderFactory(6));

    private LoginSession() {
    }

    // ---- the user's session ----

    public static LoginManager getInstance() {
        return (LoginManager) manager.getValue();
    }

    public static LoginManager getManager() {
        return (LoginManager) manager.getValue();
    }

    public static LoginManager getLoginManager() {
        return (LoginManager) manager.getValue();
    }

    public static LoginManager currentManager() {
        return (LoginManager) manager.getValue();
    }

    public static LoginManager userManager() {
        return (LoginManager) manager.getValue();
    }

    public static LoginManager loginManager() {
        return (LoginManager) manager.getValue();
    }

    // ---- SQL ----

    /** A value as bound to a statement: null (and Unit) stay null. */
    public static Object sqlValue(DatabaseSource source, Object value) {
        return value == Unit.INSTANCE ? null : value;
    }

    /** Runs one statement; false when it failed (the failure is logged). */
    public static boolean execute(DatabaseSource source, String sql, Object[] args) {
        try {
            SQLiteDatabase database = source.getDatabase();
            runStatement(database, sql, args);
            return true;
        } catch (SQLException | IllegalStateException e) {
            Log.e(TAG, "failed: " + sql, e);
            return false;
        }
    }

    public static boolean execSql(DatabaseSource source, String sql, Object[] args) {
        return execute(source, sql, args);
    }

    public static boolean execSql(DatabaseSource source, String sql) {
        return execute(source, sql, new Object[0]);
    }

    public static boolean executeSql(DatabaseSource source, String sql, Object[] args) {
        return execute(source, sql, args);
    }

    /** Runs the statements in one transaction: all of them or, on a failure, none. */
    public static boolean executeBatch(DatabaseSource source, String[] sqls, Object[][] args) {
        SQLiteDatabase database;
        try {
            database = source.getDatabase();
        } catch (SQLException | IllegalStateException e) {
            Log.e(TAG, "no database", e);
            return false;
        }
        database.beginTransaction();
        try {
            for (int i = 0; i < sqls.length; i++) {
                runStatement(database, sqls[i], i < args.length ? args[i] : new Object[0]);
            }
            database.setTransactionSuccessful();
            return true;
        } catch (SQLException | IllegalStateException e) {
            Log.e(TAG, "batch failed", e);
            return false;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The rows of a query, each made by mapper from the cursor at that row; null when the query
     * failed (the failure is logged).
     */
    public static ArrayList queryList(DatabaseSource source, String sql, String[] args, Function1 mapper) {
        Cursor cursor = null;
        try {
            cursor = source.getDatabase().rawQuery(sql, args);
            ArrayList rows = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Object row = mapper.invoke(cursor);
                if (row != null) {
                    rows.add(row);
                }
            }
            return rows;
        } catch (SQLException | IllegalStateException e) {
            Log.e(TAG, "failed: " + sql, e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static ArrayList query(DatabaseSource source, String sql, String[] args, Function1 mapper) {
        return queryList(source, sql, args, mapper);
    }

    private static void runStatement(SQLiteDatabase database, String sql, Object[] args) {
        SQLiteStatement statement = database.compileStatement(sql);
        try {
            for (int i = 0; i < args.length; i++) {
                bind(statement, i + 1, args[i]);
            }
            statement.execute();
        } finally {
            statement.close();
        }
    }

    private static void bind(SQLiteStatement statement, int index, Object value) {
        if (value == null || value == Unit.INSTANCE) {
            statement.bindNull(index);
        } else if (value instanceof Boolean) {
            statement.bindLong(index, ((Boolean) value).booleanValue() ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            statement.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            statement.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof byte[]) {
            statement.bindBlob(index, (byte[]) value);
        } else if (value instanceof Date) {
            statement.bindLong(index, ((Date) value).getTime());
        } else {
            statement.bindString(index, value.toString());
        }
    }

    // ---- small helpers ----

    /** A colour state list attribute: the referenced resource, else the inline value. */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int id = attributes.getResourceId(index, 0);
            if (id != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, id);
                if (list != null) {
                    return list;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    public static void swap(List list, int i, int j) {
        Collections.swap(list, i, j);
    }
}
