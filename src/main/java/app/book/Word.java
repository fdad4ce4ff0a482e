/*
 * Holds one word of a book: its text fields, an optional image kept in memory and as a file in the
 * book's word image directory, and a bookId that links it to its book. Writes go through
 * BookManager and the BookWordDao. save hands the word to saveWords, saveImage writes the file and
 * the row, markDeleted resets the flags on the word and its book, and delete goes to
 * Book.deleteWord. Every lookup of the owning book uses BookManager.findBook on the object from
 * c_2.B(), which throws when no book has the id.
 */
package app.book;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.book.store.BookWordDao;
import app.book.store.WordRecord;
import app.core.ValuePair;
import app.db.ComponentProvider;
import app.helpers.DaoHelper;
import common.Checks;
import app.util.support.AppUtils;

import com.ou.speedword.models.managers.plan.Plan;

import java.io.File;
import java.util.Collection;

import quiz.AnswerState;

/**
 * The natural order sorts cached word lists in BookManager.saveWords. Two words count as equal
 * when their bookId and wordId are equal.
 */
public final class Word implements Comparable {
    public Integer wordId = null;
    public Integer bookId = null;
    public String title = null;
    public String phonetic = null;
    public String translation = null;
    public String translation2 = null;
    public String translation3 = null;
    public String imageAddr = null;
    public Integer priority = null;

    public Boolean deleted = null;
    public AnswerState extra;

    /**
     * The in-memory image. saveImage writes it to disk, and loadImage fills it from disk while it
     * is null.
     */
    public Bitmap image;

    /**
     * Returns null only when bookId is null; otherwise findBook throws if no book has this id.
     */
    public final Book getBook() {
        Book book;
        if(this.bookId != null) {
            Object lock = BookManager.lock;
            book = com.bumptech.glide.c_2.B().findBook(this.bookId.intValue());
        } else {
            book = null;
        }
        return book;
    }

    /**
     * Goes through saveWords with image saving on, so the image file and the word row are both
     * written. A word without a bookId is not saved at all.
     */
    public final void save() {
        if(this.bookId != null) {
            Object lock = BookManager.lock;
            Book book = com.bumptech.glide.c_2.B().findBook(this.bookId.intValue());
            BookManager bookManager = com.bumptech.glide.c_2.B();

            bookManager.saveWords(book, android.support.v4.media.session.a_2.R(this), true);
        }
    }

    /**
     * Needs both ids, or nothing happens. The file name is wordId + ".jpg", for example "5.jpg"
     * for word 5. When image is null, imageAddr becomes null and the row is still written, so the
     * stored word then has no image address.
     */
    public final void saveImage() {
        final Object lock = BookManager.lock;
        com.bumptech.glide.c_2.B();
        final Bitmap bitmap = this.image;

        if(this.bookId != null && this.wordId != null) {

            String localPath = null;
            if(this.bookId != null && this.wordId != null) {
                localPath = com.umeng.commonsdk.a_2.l(BookManager.getWordImageDir(this.bookId), "/", this.wordId + ".jpg");
            }

            if(localPath != null) {
                if(com.bumptech.glide.c_2.J(localPath)) {
                    com.bumptech.glide.c_2.q(localPath);
                }

                String imageAddr = null;
                if(bitmap != null) {
                    String wordImageDir = BookManager.getWordImageDir(this.bookId);
                    (new File(wordImageDir)).mkdirs();
                    AppUtils.saveBitmapAsPNG(bitmap, localPath);
                    if(this.wordId != null) {
                        imageAddr = this.wordId + ".jpg";
                    }
                }

                this.imageAddr = imageAddr;
                BookWordDao dao = ComponentProvider.getBookWordDao();
                ValuePair sqlAndParams = dao.wordInsertStatement(this.toRecord());
                if(sqlAndParams != null) {
                    DaoHelper.execute(dao, (String)sqlAndParams.first, ((Collection)sqlAndParams.second).toArray(new Object[0]));
                }
            }
        }
    }

    /**
     * Returns the cached bitmap when there is one. Otherwise it decodes the file named by
     * imageAddr; an OutOfMemoryError while decoding is printed and leaves null. A null result is
     * stored as well, so the next call tries again.
     */
    public final Bitmap loadImage() {
        if(this.image == null) {
            Object lock = BookManager.lock;
            com.bumptech.glide.c_2.B();
            Bitmap bitmap = null;
            if(this.bookId != null && this.wordId != null && this.imageAddr != null) {
                String localPath = com.umeng.commonsdk.a_2.l(BookManager.getWordImageDir(this.bookId), "/", this.imageAddr);

                if(com.bumptech.glide.c_2.J(localPath)) {
                    try {
                        bitmap = BitmapFactory.decodeFile(localPath);
                    } catch (OutOfMemoryError oomEx) {
                        oomEx.printStackTrace();
                    }
                }
            }

            image = bitmap;
        }
        return image;
    }

    /**
     * findBook is called only for its side effect: it throws NoSuchElementException for an unknown
     * bookId, so Book.deleteWord is never reached in that case.
     */
    public final void delete() {
        if(this.bookId != null) {
            Object lock = BookManager.lock;
            com.bumptech.glide.c_2.B().findBook(this.bookId.intValue());
            Book.deleteWord(this);
        }
    }

    // Clears the deleted flag of this word and of its book.
    public final void markDeleted() {
        if(this.bookId != null) {
            Object lock = BookManager.lock;
            Book book = com.bumptech.glide.c_2.B().findBook(this.bookId.intValue());
            com.bumptech.glide.c_2.B();

            Integer wordId = this.wordId;
            Integer bookId = this.bookId;

            if(wordId != null && bookId != null) {
                int bookIdTemp = bookId;
                // The book comes from the cached list, so its flag changes there too, and
                // loadBooks(FALSE) will now include it.
                this.deleted = book.deleted = Boolean.FALSE;

                ComponentProvider.getBookWordDao().setBookDeleted(bookIdTemp, false);
                final BookWordDao dao = ComponentProvider.getBookWordDao();

                String sql = "UPDATE Word  SET deleted = ? WHERE wordId = ?  AND bookId = ? ";
                // The value 0 matches the FALSE flag set above, and only this word's row in this
                // book changes.
                DaoHelper.execute(dao, sql, new Object[]{0, wordId, bookId});

                Plan plan = BookManager.getPlan(bookIdTemp);
                if(plan != null) {
                    // This wordId is passed to c_2.e with the plan, as saveWords does with newly
                    // assigned ids.
                    com.bumptech.glide.c_2.e(plan, android.support.v4.media.session.a_2.R(wordId));
                }
            }
        }
    }

    @Override
    public boolean equals(final Object other) {
        // Any object that is not a Word falls back to identity through super.equals. Two words
        // whose ids are both null are equal.
        if(!(other instanceof Word)) {
            return super.equals(other);
        } else {
            return Checks.areEqual(this.bookId, ((Word)other).bookId) && Checks.areEqual(this.wordId, ((Word)other).wordId);
        }
    }

    /**
     * Copies every stored field except extra. The image comes through loadImage, so copying may
     * read the file and also caches the image on this word.
     */
    public final Word copy() {
        Word clone = new Word();
        clone.wordId = this.wordId;
        clone.bookId = this.bookId;
        clone.title = this.title;
        clone.phonetic = this.phonetic;
        clone.translation = this.translation;
        clone.translation2 = this.translation2;
        clone.translation3 = this.translation3;
        clone.imageAddr = this.imageAddr;
        clone.priority = this.priority;
        clone.deleted = this.deleted;
        clone.image = this.loadImage();
        return clone;
    }

    // Orders by priority, falling back to the word id.
    @Override
    public final int compareTo(final Object other) {
        Word otherWord = (Word)other;
        Integer ownKey = this.priority;
        int ownOrder;
        // The key is the priority, else the wordId, else 0. For example, a null priority with
        // wordId 8 gives 8.
        if(ownKey == null && (ownKey = this.wordId) == null) {
            ownOrder = 0;
        } else {
            ownOrder = ownKey;
        }

        int otherOrder = 0;
        Integer otherPriority = otherWord.priority;
        if(otherPriority != null) {
            otherOrder = otherPriority;
        } else {
            Integer otherWordId = otherWord.wordId;
            if(otherWordId != null) {
                otherOrder = otherWordId;
            }
        }

        return com.bumptech.glide.d_2.s(ownOrder, otherOrder);
    }

    /**
     * Neither extra nor image is carried into the record.
     */
    public final WordRecord toRecord() {
        final WordRecord wordRecord = new WordRecord();
        wordRecord.wordId = this.wordId;
        wordRecord.bookId = this.bookId;
        wordRecord.title = this.title;
        wordRecord.phonetic = this.phonetic;
        wordRecord.translation = this.translation;
        wordRecord.translation2 = this.translation2;
        wordRecord.translation3 = this.translation3;
        wordRecord.imageAddr = this.imageAddr;
        wordRecord.priority = this.priority;
        wordRecord.deleted = this.deleted;
        return wordRecord;
    }

    @Override
    public int hashCode() {
        int result = this.wordId == null ? 0 : this.wordId.hashCode();
        // Only the two ids that equals compares take part.
        result = result * 31 + (this.bookId == null ? 0 : this.bookId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Word(wordId=" + this.wordId + ", bookId=" + this.bookId + ", title=" + this.title + ", phonetic=" + this.phonetic + ", translation=" + this.translation + ", translation2=" + this.translation2 + ", translation3=" + this.translation3 + ", imageAddr=" + this.imageAddr + ", priority=" + this.priority + ", deleted=" + this.deleted + ")";
    }
}
