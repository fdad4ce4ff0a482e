/*
 * Accesses the Learn table: it deletes a plan's learn rows, optionally narrowed to given word ids,
 * and maps cursor rows to DbBox; the database and its name come from CountryRegistry through the
 * DatabaseSource methods.
 */
package database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import util.CursorColumns;
import session.LoginSession;
import app.components.ProviderFactory;
import common.Checks;
import dbaccess.DatabaseSource;
import format.MessageFormatter;
import app.text.detect.CountryRegistry;
import app.util.collect.CollectionUtils;
import java.util.List;

public final class DbLearnDao implements DatabaseSource {
    public static final Object lazyInstance$delegate = Checks.lazy(new ProviderFactory(12));

    /**
     * With a non-null list the word ids are joined into the IN clause text and only the plan id is
     * bound to the ? placeholder; a null list removes every Learn row of the plan.
     */
    public final void deleteByPlanAndWords(int i, List<Integer> list) {
        if (list != null) {
            LoginSession.execute(this, MessageFormatter.format("DELETE FROM Learn  WHERE planId = ?  AND wordId IN (", CollectionUtils.joinToString(list, null, null, null, null, 63), ")"), new Object[]{Integer.valueOf(i)});
            return;
        }
        LoginSession.execute(this, "DELETE FROM Learn  WHERE planId = ? ", new Object[]{Integer.valueOf(i)});
    }

    /**
     * Reads the cursor's current row by column name, so the caller must position the cursor first.
     */
    public static DbBox fromCursor(Cursor cursor) {
        DbBox dbBox = new DbBox();
        dbBox.planId = CursorColumns.getIntOrNull(cursor, "planId");
        dbBox.num = CursorColumns.getIntOrNull(cursor, "num");
        dbBox.distance = CursorColumns.getIntOrNull(cursor, "distance");
        dbBox.partNo = CursorColumns.getIntOrNull(cursor, "partNo");
        return dbBox;
    }

    @Override
    public final SQLiteDatabase getDatabase() {
        return CountryRegistry.getWritableDatabase((DatabaseSource) this);
    }

    @Override
    public final String getDatabaseName() {
        return CountryRegistry.getDatabaseName();
    }
}
