/*
 * Maps a tap on the flat mistakes list to a group index and a word index, then opens study cards
 * on that group at the tapped word; createMenu adds nothing to any row.
 */
package app.mistakes;

import android.view.View;

import app.book.Word;
import app.ui.menu.SwipeMenu;
import app.ui.swipemenu.ItemClickHandler;
import app.ui.swipemenu.MenuCreator;
import app.util.support.AppUtils;

import com.ou.speedword.root.mybook.mistake.MistakeWordsActivity;

import java.util.List;

/**
 * The mistaken-words list: rows have no swipe items; a tap on a word opens study cards of its
 * group, starting at that word.
 */
public final class MistakeWordsListener implements MenuCreator, ItemClickHandler {
    public final MistakeWordsActivity activity;

    public MistakeWordsListener(MistakeWordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void createMenu(SwipeMenu swipeMenu, int position) {
    }

    @Override
    public final void onItemClick(View view, int position) {
        MistakeWordsAdapter adapter = activity.adapter;
        // place[0] indexes the group in activity.words and place[1] the word within it, as both
        // are used below; with no adapter yet there is no place.
        int[] place = adapter != null ? adapter.locate(position) : null;
        // A null place or a negative word index opens nothing.
        if (place == null || place[1] < 0) {
            return;
        }
        List<Word> group = (List<Word>) activity.words.get(place[0]);
        // bookId stays null when the screen has no book.
        Integer bookId = activity.book != null ? activity.book.bookId : null;
        AppUtils.startStudyCards(activity, group, place[1], activity.words.getGroups().get(place[0]), null, null, bookId, 0);
    }
}
