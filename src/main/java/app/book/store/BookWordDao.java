/*
 * Turns BookRecord and WordRecord objects into parameterised SQLite REPLACE statements, reads
 * books back filtered by their deleted flag, and sets one book's deleted flag. The two statement
 * builders execute nothing. Each returns a Pair of SQL text and an argument list ordered like the
 * placeholders, or null when a required field is missing. Queries and updates go through
 * LoginSession helpers, which receive this object as the DatabaseSource.
 */
package app.book.store;

import dbaccess.DatabaseSource;

import core.Pair;

import app.core.UnitValue;

import app.text.detect.CountryRegistry;

import app.util.collect.CollectionUtils;

import app.util.collect.EmptyList;

import common.Checks;

import android.database.sqlite.SQLiteDatabase;

import intrinsics.KotlinIntrinsics;

import app.components.ProviderFactory;

import java.util.ArrayList;
import java.util.Date;

import app.ui.util.Logger2;

import session.LoginSession;

import app.wordedit.MultiFunction;

public final class BookWordDao implements DatabaseSource {

    public static final Object PROVIDER;

    static {
        PROVIDER = Checks.lazy(new ProviderFactory(10));
    }

    @Override
    public final SQLiteDatabase getDatabase() {
        return CountryRegistry.openDatabase(this);
    }

    @Override
    public final String getDatabaseName() {
        return CountryRegistry.databaseName();
    }

    public final Pair bookInsertStatement(BookRecord book) {

        // bookId, bookType and bookName are required; if any is null the method returns null
        // rather than a partial statement.
        Integer bookId = book.bookId;
        if (bookId == null) return null;
        String bookType = book.bookType;
        if (bookType == null) return null;
        String bookName = book.bookName;
        if (bookName == null) return null;

        // Only Boolean.TRUE counts as deleted, so a null flag is written as 0.
        boolean deleted = KotlinIntrinsics.areEqual(book.deleted, Boolean.TRUE);
        ArrayList sqlArgs = CollectionUtils.toMutableList(EmptyList.INSTANCE);
        sqlArgs.add(bookId);
        sqlArgs.add(LoginSession.sqlValue(this, bookType));
        sqlArgs.add(LoginSession.sqlValue(this, book.bookCategory));
        sqlArgs.add(LoginSession.sqlValue(this, bookName));
        sqlArgs.add(LoginSession.sqlValue(this, book.bookDesc));
        Date createDate = book.createDate;
        Object createDateValue = createDate != null ? Logger2.formatDate(createDate) : null;
        // A missing createDate is passed as UnitValue.INSTANCE; otherwise the date goes in as
        // formatted by Logger2.formatDate.
        sqlArgs.add(createDateValue != null ? createDateValue : UnitValue.INSTANCE);
        sqlArgs.add(LoginSession.sqlValue(this, book.imageAddr));
        // Priority defaults to the book id, so a book with bookId 7 and no priority is stored with
        // priority 7.
        sqlArgs.add(book.priority != null ? book.priority : bookId);
        sqlArgs.add(deleted ? 1 : 0);

        // SQLite REPLACE deletes any existing row that conflicts on a unique constraint before
        // inserting. The nine arguments above must stay in the column list's order.
        return new Pair(
          "REPLACE INTO Book (bookId, bookType, bookCategory, bookName, bookDesc, createDate, imageAddr, priority, deleted ) " +
            "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)",
          sqlArgs
        );
    }

    public final Pair wordInsertStatement(WordRecord word) {

        Integer wordId = word.wordId;
        if (wordId == null) return null;
        Integer bookId = word.bookId;
        if (bookId == null) return null;
        String title = word.title;
        if (title == null) return null;

        boolean deleted = KotlinIntrinsics.areEqual(word.deleted, Boolean.TRUE);
        ArrayList sqlArgs = CollectionUtils.toMutableList(EmptyList.INSTANCE);
        // bookId goes first, ahead of wordId, to match the Word column list; wordId, bookId and
        // title were required above.
        sqlArgs.add(bookId);
        sqlArgs.add(wordId);
        sqlArgs.add(LoginSession.sqlValue(this, title));
        sqlArgs.add(LoginSession.sqlValue(this, word.phonetic));
        sqlArgs.add(LoginSession.sqlValue(this, word.translation));
        sqlArgs.add(LoginSession.sqlValue(this, word.translation2));
        sqlArgs.add(LoginSession.sqlValue(this, word.translation3));
        sqlArgs.add(LoginSession.sqlValue(this, word.imageAddr));
        // As with books, priority falls back to the row's own id, here wordId.
        sqlArgs.add(word.priority != null ? word.priority : wordId);
        sqlArgs.add(deleted ? 1 : 0);

        return new Pair(
          "REPLACE INTO Word (bookId, wordId, title, phonetic, translation, translation2, translation3, imageAddr, priority, deleted ) " +
            "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
          sqlArgs
        );
    }

    /**
     * Queries books by their deleted status. When {@code deleted} is true, books that
     * contain deleted words are returned as well.
     *
     * @param deleted if null ignore book deleted status
     */
    public final ArrayList queryBooks(Boolean deleted) {
        String query;
        if (deleted != null) {
            int deletedFlag = deleted ? 1 : 0;
            // The flag is always 0 or 1 and is concatenated into the SQL text, which is why
            // queryList gets an empty argument array. The false branch gets its query from a_2.i,
            // given flag 0 and the plain WHERE prefix.
            query = !deleted ?
              com.umeng.commonsdk.a_2.i(deletedFlag, "SELECT * FROM  Book  WHERE deleted = ") :
              "SELECT *  FROM  Book a  WHERE  a.deleted = " + deletedFlag
                + " OR EXISTS (" +
                "     SELECT 'X' FROM Word b " +
                "     WHERE a.bookId = b.bookId " +
                "       AND b.deleted = " + deletedFlag +
                "   )";
        } else {
            query = "SELECT * FROM  Book ";
        }
        return LoginSession.queryList(
          this, query, new String[0],
          new MultiFunction(14, this)
        );
    }

    public final void setBookDeleted(int bookId, boolean deleted) {
        ArrayList<String> sqlList = new ArrayList<String>();
        ArrayList<Object[]> argList = new ArrayList<Object[]>();

        // sqlList and argList are parallel: each statement runs with the argument array at the
        // same index. Here that array holds deleted as 0 or 1, then bookId, matching the two
        // placeholders.
        sqlList.add("UPDATE Book  SET deleted = ? WHERE bookId = ? ");
        argList.add(new Object[]{deleted ? 1 : 0, bookId});

        LoginSession.executeBatch(this, sqlList.toArray(new String[0]), argList.toArray(new Object[0][]));
    }

}
