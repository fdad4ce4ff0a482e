package wordedit;

import android.text.Editable;
import android.text.TextWatcher;

import app.book.Book;

import com.ou.speedword.root.mybook.add.AddBookView;

/**
 * Copies the new-book header's fields into its book as they are edited: field 0 the name, field
 * 1 the description. Without a book nothing is written.
 */
public final class EntryTextWatcher implements TextWatcher {
    public final AddBookView header;
    public final int field;

    public EntryTextWatcher(AddBookView header, int field) {
        this.header = header;
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Book book = header.getBook();
        if (book == null) {
            return;
        }
        if (field == 0) {
            book.bookName = String.valueOf(s);
        } else {
            book.bookDesc = String.valueOf(s);
        }
    }
}
