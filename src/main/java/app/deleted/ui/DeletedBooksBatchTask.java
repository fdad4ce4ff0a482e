package app.deleted.ui;

import app.book.Book;
import app.functions.Function0;
import intrinsics.KotlinIntrinsics;
import app.core.UnitValue;

import com.ou.speedword.root.mybook.deleted.DeletedBooksActivity;

import java.util.ArrayList;

// Mode 0 restores every book; any other mode prepares each for deletion and deletes the deleted ones.
public final class DeletedBooksBatchTask implements Function0 {
    public final int mode;
    public final DeletedBooksActivity activity;

    public DeletedBooksBatchTask(DeletedBooksActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unitValue = UnitValue.INSTANCE;
        DeletedBooksActivity deletedBooksActivity = this.activity;
        switch (this.mode) {
            case 0:
                for (Book book : (ArrayList<Book>) deletedBooksActivity.books) {
                    book.restore();
                }
                // The list is reloaded once, after all books are processed.
                deletedBooksActivity.reloadBooks();
                return unitValue;
            default:
                // Every book is prepared, but only books whose deleted flag is exactly TRUE are
                // deleted. A null flag counts as not deleted.
                for (Book book : (ArrayList<Book>) deletedBooksActivity.books) {
                    book.prepareDelete();
                    if (KotlinIntrinsics.areEqual(book.deleted, Boolean.TRUE)) {
                        book.delete();
                    }
                }
                deletedBooksActivity.reloadBooks();
                return unitValue;
        }
    }
}
