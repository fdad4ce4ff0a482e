package search;

import android.widget.SearchView;

import app.book.Book;
import app.book.Word;
import app.ui.action.ActivityAction;
import app.validation.WordValidator;

import com.ou.speedword.root.mybook.search.SearchWordsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The word search box (kind 0): as the query changes, the words of all books whose word or
 * translation contains it (ignoring case) are listed, grouped by book. An empty query lists
 * nothing.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SearchWordsActivity activity;
    public final int kind;

    public SearchQueryListener(SearchWordsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        search(query);
        activity.hideKeyboard();
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        search(newText);
        return true;
    }

    /**
     * Lists the words of all books that the query's validator passes, grouped by book; then
     * ActivityAction kind 6 hands the validator and the query to the adapter and refreshes it.
     */
    public final void search(String text) {
        WordValidator validator = new WordValidator(text);
        activity.validator = validator;
        activity.words.clear();
        if (validator.query.length() > 0) {
            for (Book book : com.bumptech.glide.c_2.B().loadBooks(Boolean.FALSE)) {
                List found = new ArrayList();
                for (Object item : book.getWords(Boolean.FALSE)) {
                    if (validator.isValid((Word) item)) {
                        found.add(item);
                    }
                }
                if (!found.isEmpty()) {
                    activity.words.add(book.bookName != null ? book.bookName : "", found);
                }
            }
        }
        if (activity.adapter != null) {
            activity.adapter.groups = activity.words;
        }
        new ActivityAction(6, activity).invoke();
    }
}
