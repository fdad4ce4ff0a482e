/*
 * Reads the activity's adapter on every call, so it follows whichever adapter is current and does
 * nothing while none is set. adapter.locate(position) gives {group, word index}, where a negative
 * word index marks a group's header row. Only header rows get the merge menu; a swipe with
 * direction -1 on a header merges that group and reloads the list, and a tap on a word row opens
 * study cards over that word's group.
 */
package app.duplicates;

import android.view.View;

import app.book.Word;
import app.ui.menu.SwipeMenu;
import app.ui.swipemenu.ItemClickHandler;
import app.ui.swipemenu.ItemSwipeHandler;
import app.ui.swipemenu.MenuCreator;
import app.ui.swipemenu.SwipeMenuClick;
import app.ui.swipemenu.SwipeMenuItem;
import app.util.support.AppUtils;

import com.ou.speedword.R;
import com.ou.speedword.root.mybook.duplicates.DuplicatesWordsActivity;

import java.util.List;

/**
 * The duplicates list's swipe menu (on a group's header row: merge the group into its first
 * word) and its row taps (study cards of the tapped word's group).
 */
public final class DuplicatesListener implements MenuCreator, ItemSwipeHandler, ItemClickHandler {
    public final DuplicatesWordsActivity activity;

    public DuplicatesListener(DuplicatesWordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void createMenu(SwipeMenu swipeMenu, int position) {
        DuplicatesAdapter adapter = activity.adapter;
        // A non-null word at the position means a word row, and word rows get no menu.
        if (adapter == null || adapter.wordAt(position) != null) {
            return;
        }
        SwipeMenuItem mergeItem = new SwipeMenuItem(activity);
        // 70 dp in pixels: at a density of 2.0 the item is 140 px wide.
        mergeItem.width = (int) (activity.getResources().getDisplayMetrics().density * 70);
        mergeItem.height = -1;
        mergeItem.setTitle(R.string.duplicates_merge);
        mergeItem.setIcon();
        swipeMenu.addMenuItem(mergeItem);
    }

    @Override
    public final void onSwiped(SwipeMenuClick click, int position) {
        // The menu is closed before the early returns, so it closes even when nothing is merged.
        click.closeMenu();
        DuplicatesAdapter adapter = activity.adapter;
        if (adapter == null || click.direction != -1) {
            return;
        }
        int[] place = adapter.locate(position);
        // Only a header row, whose word index is negative, starts a merge.
        if (place != null && place[1] < 0) {
            activity.mergeDuplicates(place[0]);
            activity.refreshWords();
        }
    }

    @Override
    public final void onItemClick(View view, int position) {
        DuplicatesAdapter adapter = activity.adapter;
        int[] place = adapter != null ? adapter.locate(position) : null;
        // Header rows and unlocated positions are ignored; only word rows open cards.
        if (place == null || place[1] < 0) {
            return;
        }
        List<Word> group = (List<Word>) activity.words.get(place[0]);
        Integer bookId = activity.book != null ? activity.book.bookId : null;
        // place[1] is the tapped word's index within its group, so the cards start at that word;
        // bookId is null when the activity has no book.
        AppUtils.startStudyCards(activity, group, place[1], null, null, null, bookId, 0);
    }
}
