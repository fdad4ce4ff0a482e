package app.book;

import android.database.Cursor;

import app.book.store.BookRecord;
import app.book.store.BookWordDao;
import app.db.ComponentProvider;
import app.helpers.DaoHelper;

import com.android.billingclient.api.G_2;
import com.ou.speedword.models.managers.plan.Plan;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import session.LoginSession;
import util.CursorColumns;

/**
 * A word book: its Book row, and its words, read from the Word table on first use and kept in
 * words (deleted ones included, in Word order). Deleting a book or word first only flags it
 * (deleted); the deleted-books screen restores flagged rows or removes them for good.
 */
public final class Book {
    public Integer bookId = null;
    public String bookType = null;
    public String bookCategory = null;
    public String bookName = null;
    public String bookDesc = null;
    public Date createDate = null;
    public String imageAddr = null;
    public Integer priority = null;
    public Boolean deleted = null;
    /** Marked in a list for a batch action (the deleted-books screen); not stored. */
    public Boolean selected = null;

    /** Every word of the book, deleted ones included; null until read. */
    public ArrayList words = null;
    /**
     * Test results per word, built by ParcelUtils.loadTestEntries; null until read. QuizManager.reset
     * clears it when a test starts.
     */
    public Set testRecords = null;

    /** Where the book stands in the book list: its priority, else (as it is stored) its id. */
    public final int sortPriority() {
        Integer order = this.priority != null ? this.priority : this.bookId;
        return order != null ? order.intValue() : 0;
    }

    public final BookRecord toRecord() {
        BookRecord record = new BookRecord();
        record.bookId = this.bookId;
        record.bookType = this.bookType;
        record.bookCategory = this.bookCategory;
        record.bookName = this.bookName;
        record.bookDesc = this.bookDesc;
        record.createDate = this.createDate;
        record.imageAddr = this.imageAddr;
        record.priority = this.priority;
        record.deleted = this.deleted;
        return record;
    }

    /** Every word of the book, deleted ones included, read from the database on first use. */
    public final ArrayList allWords() {
        if (this.words == null) {
            ArrayList loaded = new ArrayList();
            if (this.bookId != null) {
                BookWordDao dao = ComponentProvider.getBookWordDao();
                ArrayList rows = LoginSession.queryList(dao, "SELECT * FROM Word WHERE bookId = ?",
                        new String[]{String.valueOf(this.bookId)}, cursor -> readWord((Cursor) cursor));
                if (rows != null) {
                    loaded.addAll(rows);
                }
            }
            Collections.sort(loaded);
            this.words = loaded;
        }
        return this.words;
    }

    private static Word readWord(Cursor cursor) {
        Word word = new Word();
        word.bookId = CursorColumns.getIntOrNull(cursor, "bookId");
        word.wordId = CursorColumns.getIntOrNull(cursor, "wordId");
        word.title = CursorColumns.getString(cursor, "title");
        word.phonetic = CursorColumns.getString(cursor, "phonetic");
        word.translation = CursorColumns.getString(cursor, "translation");
        word.translation2 = CursorColumns.getString(cursor, "translation2");
        word.translation3 = CursorColumns.getString(cursor, "translation3");
        word.imageAddr = CursorColumns.getString(cursor, "imageAddr");
        word.priority = CursorColumns.getIntOrNull(cursor, "priority");
        Integer deleted = CursorColumns.getIntOrNull(cursor, "deleted");
        word.deleted = Boolean.valueOf(deleted != null && deleted.intValue() != 0);
        return word;
    }

    /** The words whose deleted flag is the given one; null gives every word. */
    public final ArrayList getWords(Boolean deleted) {
        ArrayList all = allWords();
        if (deleted == null) {
            return new ArrayList(all);
        }
        ArrayList result = new ArrayList();
        for (Object item : all) {
            Word word = (Word) item;
            boolean flagged = Boolean.TRUE.equals(word.deleted);
            if (flagged == deleted.booleanValue()) {
                result.add(word);
            }
        }
        return result;
    }

    /** The words of the book that are not deleted. */
    public final ArrayList getWords() {
        return getWords(Boolean.FALSE);
    }

    public final ArrayList getWordList() {
        return getWords(Boolean.FALSE);
    }

    public final ArrayList getEntries() {
        return getWords(Boolean.FALSE);
    }

    public final int countWords(boolean deleted) {
        return getWords(Boolean.valueOf(deleted)).size();
    }

    /** True when a word that is not deleted has a translation. */
    public final boolean hasTranslation() {
        for (Object item : getWords()) {
            Word word = (Word) item;
            if (word.translation != null && word.translation.length() != 0) {
                return true;
            }
        }
        return false;
    }

    /** What the report's learning panel shows: the book's plan, null when it has none. */
    public final Plan getExtraInfo() {
        return getCurrentPlan();
    }

    /** The plan made for this book, or null. */
    public final Plan getCurrentPlan() {
        return this.bookId == null ? null : G_2.G(this.bookId.intValue());
    }

    /** True when the current plan is this book's plan. */
    public final boolean isActive() {
        Plan plan = G_2.J().b;
        return plan != null && this.bookId != null && plan.bookId == this.bookId.intValue();
    }

    public final boolean isLocked() {
        return isActive();
    }

    /** Saves the given words into this book (a new book gets its id first). */
    public final void setWords(List<Word> list) {
        c_2().saveWords(this, list, true);
    }

    /** Adds copies of words (without ids) to this book. */
    public final void addWords(List<Word> list) {
        c_2().saveWords(this, list, true);
    }

    private static BookManager c_2() {
        return com.bumptech.glide.c_2.B();
    }

    /**
     * Takes the book and its deleted words out of the trash: the flags are cleared in memory and
     * in the database, and the words go back into the book's plan.
     */
    public final void restore() {
        if (this.bookId == null) {
            return;
        }
        int id = this.bookId.intValue();
        ArrayList restoredIds = new ArrayList();
        for (Object item : getWords(Boolean.TRUE)) {
            Word word = (Word) item;
            word.deleted = Boolean.FALSE;
            if (word.wordId != null) {
                restoredIds.add(word.wordId);
            }
        }
        this.deleted = Boolean.FALSE;
        BookWordDao dao = ComponentProvider.getBookWordDao();
        DaoHelper.executeBatch(dao,
                new String[]{"UPDATE Book SET deleted = ? WHERE bookId = ?", "UPDATE Word SET deleted = ? WHERE bookId = ?"},
                new Object[][]{{0, id}, {0, id}});
        Plan plan = BookManager.getPlan(id);
        if (plan != null && !restoredIds.isEmpty()) {
            com.bumptech.glide.c_2.e(plan, restoredIds);
        }
    }

    /** The restore action of the deleted-books screen. */
    public final void purge() {
        restore();
    }

    /** Removes the book's deleted words for good (rows, favourites, plan entries, pictures). */
    public final void prepareDelete() {
        if (this.bookId == null) {
            return;
        }
        int id = this.bookId.intValue();
        ArrayList removed = getWords(Boolean.TRUE);
        if (removed.isEmpty()) {
            return;
        }
        ArrayList removedIds = new ArrayList();
        for (Object item : removed) {
            Word word = (Word) item;
            if (word.wordId != null) {
                removedIds.add(word.wordId);
            }
            if (G_2.N(word)) {
                G_2.s(word);
            }
            deleteImage(word);
        }
        BookWordDao dao = ComponentProvider.getBookWordDao();
        DaoHelper.execute(dao, "DELETE FROM Word WHERE bookId = ? AND deleted = ?", new Object[]{id, 1});
        allWords().removeAll(removed);
        Plan plan = BookManager.getPlan(id);
        if (plan != null && !removedIds.isEmpty()) {
            com.bumptech.glide.c_2.o(plan, removedIds);
        }
    }

    public final void markDeleted() {
        prepareDelete();
    }

    /**
     * Removes the book for good: its words, its row, its plan, its favourites and its pictures, and
     * drops it from the book list.
     */
    public final void delete() {
        if (this.bookId == null) {
            return;
        }
        int id = this.bookId.intValue();
        for (Object item : getWords(null)) {
            Word word = (Word) item;
            if (G_2.N(word)) {
                G_2.s(word);
            }
        }
        Plan plan = G_2.G(id);
        if (plan != null) {
            G_2.r(plan);
        }
        BookWordDao dao = ComponentProvider.getBookWordDao();
        DaoHelper.executeBatch(dao,
                new String[]{"DELETE FROM Word WHERE bookId = ?", "DELETE FROM Book WHERE bookId = ?"},
                new Object[][]{{id}, {id}});
        File imageDir = new File(BookManager.getWordImageDir(id));
        com.bumptech.glide.c_2.p(imageDir.getParent());
        this.words = new ArrayList();
        BookManager manager = c_2();
        if (manager.books != null) {
            manager.books.remove(this);
        }
    }

    public final void deleteWords() {
        delete();
    }

    /** Moves one word to the trash: it is flagged deleted and leaves the book's plan. */
    public static void deleteWord(Word word) {
        if (word.bookId == null || word.wordId == null) {
            return;
        }
        word.deleted = Boolean.TRUE;
        BookWordDao dao = ComponentProvider.getBookWordDao();
        DaoHelper.execute(dao, "UPDATE Word SET deleted = ? WHERE wordId = ? AND bookId = ?",
                new Object[]{1, word.wordId, word.bookId});
        Plan plan = BookManager.getPlan(word.bookId.intValue());
        if (plan != null) {
            ArrayList ids = new ArrayList();
            ids.add(word.wordId);
            com.bumptech.glide.c_2.o(plan, ids);
        }
    }

    private static void deleteImage(Word word) {
        if (word.bookId != null && word.imageAddr != null) {
            com.bumptech.glide.c_2.q(BookManager.getWordImageDir(word.bookId.intValue()) + "/" + word.imageAddr);
        }
    }
}
