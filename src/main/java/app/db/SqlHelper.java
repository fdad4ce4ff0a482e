package app.db;

import java.util.ArrayList;

import dbaccess.DatabaseSource;
import session.LoginSession;

import kotlin.jvm.functions.Function1;

/**
 * Statement and query helpers of the data access objects (see LoginSession).
 */
public final class SqlHelper {
    private SqlHelper() {
    }

    public static boolean execSql(DatabaseSource source, String sql, Object[] args) {
        return LoginSession.execute(source, sql, args);
    }

    public static boolean execute(DatabaseSource source, String sql, Object[] args) {
        return LoginSession.execute(source, sql, args);
    }

    /** Runs an UPDATE or DELETE on one table. */
    public static boolean updateSingleTbl(DatabaseSource source, String sql, Object[] args) {
        return LoginSession.execute(source, sql, args);
    }

    public static ArrayList queryList(DatabaseSource source, String sql, String[] args, Function1 mapper) {
        return LoginSession.queryList(source, sql, args, mapper);
    }
}
