/*
 * Deferred action on the book shown by DeletedWordsActivity. Both branches reload the word list
 * afterwards and return the Kotlin Unit value.
 */
package app.deleted.ui;

import app.book.Book;
import app.functions.Function0;
import app.core.UnitValue;

import com.ou.speedword.root.mybook.deleted.DeletedWordsActivity;

// Mode 0 restores the current book; any other mode prepares it for deletion.
public final class DeletedWordsTask implements Function0 {
    /**
     * Only 0 is told apart; every other value takes the default branch.
     */
    public final int mode;
    public final DeletedWordsActivity activity;

    public DeletedWordsTask(DeletedWordsActivity deletedWordsActivity, int mode) {
        this.mode = mode;
        this.activity = deletedWordsActivity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        DeletedWordsActivity deletedWordsActivity = this.activity;
        switch (this.mode) {
            case 0:
                Book book = deletedWordsActivity.book;
                // With no book loaded nothing is restored, yet reloadWords still runs.
                if (book != null) {
                    book.restore();
                }
                deletedWordsActivity.reloadWords();
                return unitValue;
            default:
                Book book2 = deletedWordsActivity.book;
                // Same for prepareDelete: a missing book skips it, but the reload still happens.
                if (book2 != null) {
                    book2.prepareDelete();
                }
                deletedWordsActivity.reloadWords();
                return unitValue;
        }
    }
}
