/*
 * Deferred action that forwards a stored list position to DeletedBooksActivity and returns the
 * Kotlin Unit value when invoked.
 */
package app.deleted.ui;

import app.functions.Function0;
import app.core.UnitValue;

import com.ou.speedword.root.mybook.deleted.DeletedBooksActivity;

// Mode 0 purges the book at the position; any other mode deletes it.
public final class DeletedItemTask implements Function0 {
    /**
     * Selects the branch in invoke; only 0 is told apart from all other values.
     */
    public final int mode;
    public final DeletedBooksActivity activity;
    /**
     * Fixed at construction; invoke passes it unchanged and resolves no book itself.
     */
    public final int position;

    public DeletedItemTask(DeletedBooksActivity deletedBooksActivity, int position, int mode) {
        this.mode = mode;
        this.activity = deletedBooksActivity;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        int position = this.position;
        DeletedBooksActivity deletedBooksActivity = this.activity;
        switch (this.mode) {
            case 0:
                int initial = DeletedBooksActivity.INITIAL;
                deletedBooksActivity.purgeBook(position);
                return unitValue;
            default:
                int initialValue = DeletedBooksActivity.INITIAL;
                deletedBooksActivity.deleteBook(position);
                return unitValue;
        }
    }
}
