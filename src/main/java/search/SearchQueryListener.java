package search;

import android.widget.SearchView;

import app.tabs.MultiActionTask;
import app.ui.action.ActivityAction;
import app.validation.WordValidator;

import com.ou.speedword.root.mybook.search.SearchWordsActivity;

/**
 * The word search box (kind 0): as the query changes, the words of all books whose word or
 * translation contains it (ignoring case) are listed, grouped by book. A blank query lists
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
     * Searches in the background (MultiActionTask kind 5: the words of all books whose word or
     * translation contains the query, grouped by book); then ActivityAction kind 6 hands the
     * validator and the query to the adapter and refreshes it.
     */
    public final void search(String text) {
        activity.validator = new WordValidator(text);
        com.bumptech.glide.c_2.u(new MultiActionTask(activity, 5, text != null ? text : ""), new ActivityAction(6, activity));
    }
}
