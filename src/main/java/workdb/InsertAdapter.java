/*
 * Room's EntityInsertionAdapter builds its statement from createQuery and fills it through bind
 * for each row, so both methods must branch on kind the same way. Kind picks both the SQL and the
 * cast of the row. Any kind other than 1, 3 or 5 falls to the Dependency table, so a wrong kind
 * paired with a non-Dependency row fails at the cast.
 */
package workdb;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkTag;

/**
 * Inserts one WorkManager table row; kind picks the table: 0 dependency, 1 Preference,
 * 3 workname, 5 worktag (as the generated adapters of WorkManager's DAOs). A row that already
 * exists is ignored for dependency, workname and worktag, and replaced for Preference.
 */
public final class InsertAdapter extends EntityInsertionAdapter<Object> {
    public final int kind;

    public InsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 1:
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            case 3:
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            case 5:
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
            default:
                return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object row) {
        switch (kind) {
            case 1: {
                Preference preference = (Preference) row;
                // Placeholders are 1-based and follow the column order of the INSERT text for the
                // same kind.
                bindString(statement, 1, preference.getKey());
                // The value is boxed; a null one is bound as SQL NULL rather than unboxed, which
                // would throw.
                if (preference.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, preference.getValue());
                }
                return;
            }
            case 3: {
                WorkName workName = (WorkName) row;
                bindString(statement, 1, workName.getName());
                bindString(statement, 2, workName.getWorkSpecId());
                return;
            }
            case 5: {
                WorkTag workTag = (WorkTag) row;
                bindString(statement, 1, workTag.getTag());
                bindString(statement, 2, workTag.getWorkSpecId());
                return;
            }
            default: {
                Dependency dependency = (Dependency) row;
                // Column 1 is the dependent work and column 2 the work it waits for, matching the
                // INSERT's column list.
                bindString(statement, 1, dependency.getWorkSpecId());
                bindString(statement, 2, dependency.getPrerequisiteId());
            }
        }
    }

    /**
     * Routes nulls to bindNull, so a missing name, tag or id is stored as SQL NULL instead of
     * being passed to bindString.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
