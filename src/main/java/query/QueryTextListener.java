package query;

import android.widget.SearchView;

import com.ou.speedword.root.onlinebook.OnlineBooksActivity;

/**
 * Search box listener picked by kind. 1: the online-book search runs a fresh search when the
 * query is submitted; typing alone searches nothing.
 */
public final class QueryTextListener implements SearchView.OnQueryTextListener {
    public final Object target;
    public final int kind;

    public QueryTextListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        if (kind == 1) {
            OnlineBooksActivity activity = (OnlineBooksActivity) target;
            activity.hideKeyboard();
            activity.search(query);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        return false;
    }
}
