package search;

import android.view.View;

import app.book.Word;
import app.duplicates.DuplicatesAdapter;
import app.ui.menu.SwipeMenu;
import app.ui.swipemenu.ItemClickHandler;
import app.ui.swipemenu.ItemSwipeHandler;
import app.ui.swipemenu.MenuCreator;
import app.ui.swipemenu.SwipeMenuClick;
import app.util.support.AppUtils;

import com.ou.speedword.root.mybook.search.SearchWordsActivity;

import java.util.List;

/**
 * The search results list: rows have no swipe items; a tap on a word opens study cards of the
 * found words of its book, starting at that word.
 */
public final class SearchWordsListener implements MenuCreator, ItemSwipeHandler, ItemClickHandler {
    public final SearchWordsActivity activity;

    public SearchWordsListener(SearchWordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void createMenu(SwipeMenu swipeMenu, int position) {
    }

    @Override
    public final void onSwiped(SwipeMenuClick click, int position) {
        click.closeMenu();
    }

    @Override
    public final void onItemClick(View view, int position) {
        DuplicatesAdapter adapter = activity.adapter;
        int[] place = adapter != null ? adapter.locate(position) : null;
        if (place == null || place[1] < 0) {
            return;
        }
        List<Word> group = (List<Word>) activity.words.get(place[0]);
        AppUtils.startStudyCards(activity, group, place[1], activity.words.getGroups().get(place[0]), null, null, group.get(place[1]).bookId, 0);
    }
}
