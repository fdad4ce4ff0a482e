/*
 * Works against one WordsActivity, whose wordList all three callbacks read, so a row position
 * indexes that list as last loaded. createMenu adds a single delete entry to each row's swipe
 * menu. onSwiped closes the menu and acts on that entry only, then calls loadWords so the list
 * catches up. onItemClick passes the same list and the tapped position to the study-card screen.
 */
package app.wordbook;

import android.view.View;

import app.book.Book;
import app.book.Word;
import app.ui.menu.SwipeMenu;
import app.ui.swipemenu.ItemClickHandler;
import app.ui.swipemenu.ItemSwipeHandler;
import app.ui.swipemenu.MenuCreator;
import app.ui.swipemenu.SwipeMenuClick;
import app.ui.swipemenu.SwipeMenuItem;
import app.util.support.AppUtils;

import com.ou.speedword.root.mybook.WordsActivity;

/**
 * The words list's swipe menu (one item: delete the word, which only flags it deleted) and its
 * row taps (study cards of the book's words, starting at the tapped one).
 */
public final class WordsAdapterCallbacks implements MenuCreator, ItemSwipeHandler, ItemClickHandler {
    public final WordsActivity activity;

    public WordsAdapterCallbacks(WordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void createMenu(SwipeMenu swipeMenu, int position) {
        // Converts 70 density-independent pixels to pixels and truncates the result. For example,
        // at density 2.0 the item is 140 px wide.
        int width = (int) (activity.getResources().getDisplayMetrics().density * 70);
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
        deleteItem.width = width;
        deleteItem.height = -1;
        deleteItem.setTitle(com.ou.speedword.R.string.words_swipe_delete);
        deleteItem.setIcon();
        swipeMenu.addMenuItem(deleteItem);
    }

    @Override
    public final void onSwiped(SwipeMenuClick click, int position) {
        click.closeMenu();
        // Only direction -1 on the menu's first entry (position 0) deletes. The bounds check skips
        // positions past the end of wordList, so get cannot throw.
        if (click.direction == -1 && click.position == 0 && position < activity.wordList.size()) {
            Book.deleteWord((Word) activity.wordList.get(position));
            // Reloads after the delete so wordList and the rows reflect the change.
            activity.loadWords();
        }
    }

    @Override
    public final void onItemClick(View view, int position) {
        Book book = activity.currentBook;
        // A null currentBook passes a null book name; the remaining trailing arguments are always
        // null, null and 0.
        AppUtils.startStudyCards(activity, activity.wordList, position, book != null ? book.bookName : null,
                null, null, activity.bookId, 0);
    }
}
