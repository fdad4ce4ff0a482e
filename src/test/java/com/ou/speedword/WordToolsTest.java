/*
 * Robolectric tests that drive the app's word tools through their real screens, using the book
 * list, word list, report, study card and me tab. Each test seeds books with BookJobsTest.book,
 * clicks menus, dialogs and list rows, and then builds whichever activity the last started intent
 * names. The checks look at adapter counts, the texts shown in the window, toasts and SQL counts
 * on the Word, Test and Favorite tables. Reads made after a background step are guarded by until()
 * or idle(), because the screens update only once that work has run.
 */
package com.ou.speedword;

import static com.ou.speedword.TestSupport.until;
import static com.ou.speedword.TestSupport.idle;
import static com.ou.speedword.TestSupport.clickMenu;
import static com.ou.speedword.BookJobsTest.book;
import static com.ou.speedword.BookJobsTest.booksTab;
import static com.ou.speedword.BookJobsTest.clickDialogButton;
import static com.ou.speedword.BookJobsTest.count;
import static com.ou.speedword.BookJobsTest.languagePair;
import static com.ou.speedword.BookJobsTest.layout;
import static com.ou.speedword.BookJobsTest.tapRow;
import static com.ou.speedword.BookJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import com.ou.speedword.root.RootActivity;
import com.ou.speedword.root.mybook.WordsActivity;
import com.ou.speedword.root.mybook.copyto.CopyToBooksActivity;
import com.ou.speedword.root.mybook.duplicates.DuplicatesWordsActivity;
import com.ou.speedword.root.mybook.mistake.MistakeWordsActivity;
import com.ou.speedword.root.mybook.search.SearchWordsActivity;
import com.ou.speedword.root.report.ReportActivity;
import com.ou.speedword.root.setting.favorite.FavoriteWordsActivity;
import com.ou.speedword.root.study.StudyCardActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.book.Book;
import app.book.Word;
import app.components.QuotaManager;
import app.settings.MemberSettingItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Word tools: search, duplicates, mistakes, copy to another book, favourites. */
@RunWith(RobolectricTestRunner.class)
public class WordToolsTest {

    @Before
    public void freshData() {
        // BookJobsTest's own setup runs first, so these tests start from the same reset data as
        // that class; languagePair() runs last, after the provider call.
        new BookJobsTest().freshData();
        new app.db.ComponentProvider(0).invoke();
        languagePair();
    }

    static WordsActivity wordsOf(RootActivity root, int row) {
        tapRow(root.findViewById(R.id.swipe_list), row);
        return Robolectric.buildActivity(WordsActivity.class, TestSupport.nextStarted(root)).setup().visible().get();
    }

    /**
     * Checking the intent's target before building means a tap that started a different screen
     * fails here, with both class names in the message, rather than later on a cast or a missing
     * view.
     */
    static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    static List<String> shown(android.app.Activity activity) {
        // The decor view also holds the action bar as well as the content, so titles are collected
        // along with list rows.
        View root = activity.getWindow().getDecorView();
        layout(root);
        return texts(root);
    }

    /** The books tab's search finds words by word and translation in all books, grouped by book; a result opens its card. */
    @Test
    public void searchListsMatchesOfAllBooksGroupedByBook() {
        book("Fruit", "apple", "pear");
        book("Trees", "pine", "crab apple");
        RootActivity root = booksTab();
        clickMenu(root, R.id.action_search_book);
        SearchWordsActivity search = open(SearchWordsActivity.class, TestSupport.nextStarted(root));
        SwipeRecyclerView list = (SwipeRecyclerView) search.binding.secondView;
        ((SearchView) search.binding.thirdView).setQuery("APPLE", false);
        // Counts are read only once the adapter's filter holds the query; submit is false, so only
        // the text change drives the search.
        until(() -> "APPLE".equals(search.adapter.filter));
        // "APPLE" matches "apple" in Fruit and "crab apple" in Trees regardless of case, so the
        // list has 2 book headers plus 2 words, giving 4.
        assertEquals(4, list.getAdapter().getItemCount());
        List<String> texts = shown(search);
        assertTrue(texts.toString(), texts.contains("Fruit") && texts.contains("apple") && texts.contains("Trees")
                && texts.contains("crab apple") && !texts.contains("pear"));
        ((SearchView) search.binding.thirdView).setQuery("pear-t", false);
        // "pear-t" is found only in pear's translation, so the list is 1 header plus 1 word,
        // giving 2; this shows translations are searched as well as words.
        until(() -> "pear-t".equals(search.adapter.filter));
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 1 is the word under the Fruit header at row 0.
        tapRow(list, 1);
        Intent cards = TestSupport.nextStarted(search);
        assertEquals(StudyCardActivity.class.getName(), cards.getComponent().getClassName());
    }

    /** A found word opens its book's found words at that word. */
    @Test
    public void searchResultOpensItsBooksCardsAtThatWord() {
        TestSupport.makeTables(3);
        book("Fruit", "apple", "pear");
        book("Trees", "pine", "crab apple");
        RootActivity root = booksTab();
        clickMenu(root, R.id.action_search_book);
        SearchWordsActivity search = open(SearchWordsActivity.class, TestSupport.nextStarted(root));
        ((SearchView) search.binding.thirdView).setQuery("apple", false);
        until(() -> "apple".equals(search.adapter.filter));
        // The rows are Fruit header, apple, Trees header and crab apple, so row 3 is crab apple,
        // and the card must open in Trees at that word.
        tapRow((SwipeRecyclerView) search.binding.secondView, 3);
        StudyCardActivity cards = open(StudyCardActivity.class, TestSupport.nextStarted(search));
        idle();
        assertEquals("Trees", cards.book.bookName);
        assertEquals("crab apple", ((Word) cards.words.get(cards.currentIndex)).title);
    }

    /** The word list's more-menu opens the duplicates; a group's merge keeps the first word with both translations. */
    @Test
    public void duplicatesMergeKeepsFirstWordWithJoinedTranslations() {
        // " Apple", with its leading space and capital, is meant to fall into the same duplicate
        // group as "apple", while pear stays apart.
        Book book = book("Fruit", "apple", "pear", " Apple");
        WordsActivity words = wordsOf(booksTab(), 0);
        clickMenu(words, R.id.item_more);
        clickDialogButton(words, words.getString(R.string.words_menu_duplicates));
        DuplicatesWordsActivity duplicates = open(DuplicatesWordsActivity.class, TestSupport.nextStarted(words));
        SwipeRecyclerView list = (SwipeRecyclerView) duplicates.binding.secondView;
        // Layout has to run before the item at position 0 has a view that findViewByPosition can
        // return.
        layout(list);
        assertEquals(5, list.getAdapter().getItemCount());
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btnMerge).performClick();
        idle();

        // Word ids follow insertion order (apple 1, pear 2, " Apple" 3). The merge keeps wordId 1
        // with both translations joined by a newline, marks wordId 3 deleted = 1 rather than
        // removing the row, and leaves pear alone.
        assertEquals(1, count("SELECT COUNT(*) FROM Word WHERE bookId = ? AND wordId = 1 AND translation = ? AND deleted = 0",
                book.bookId, "apple-t\nApple-t"));
        assertEquals(1, count("SELECT COUNT(*) FROM Word WHERE bookId = ? AND wordId = 3 AND deleted = 1", book.bookId));
        assertEquals(1, count("SELECT COUNT(*) FROM Word WHERE bookId = ? AND title = 'pear' AND deleted = 0", book.bookId));
    }

    /** The report's mistakes button lists the words answered wrong, grouped by times wrong; copy and clear from its menu. */
    @Test
    public void mistakesFromTestHistoryAreGroupedThenCopiedAndCleared() {
        Book book = book("Fruit", "apple", "pear", "plum");
        app.db.DatabaseProvider db = (app.db.DatabaseProvider) ((kotlin.Lazy) app.db.DatabaseProvider.lazyDatabase).getValue();
        int wrong = quiz.AnswerState.wrong.getValue();
        int right = quiz.AnswerState.correct.getValue();
        // Each pair is {wordId, result}: apple is wrong twice, pear wrong once and plum right
        // once, so two groups are expected, each holding one word, and plum appears in neither.
        int[][] tests = {{1, wrong}, {1, wrong}, {2, wrong}, {3, right}};
        for (int[] test : tests) {
            session.LoginSession.execute(db, "INSERT INTO Test (bookId, wordId, testType, testResult, testDate ) VALUES(?, ?, ?, ?, ?)",
                    new Object[]{book.bookId, test[0], 0, test[1], "2026-01-01 10:00:00"});
        }
        WordsActivity words = wordsOf(booksTab(), 0);
        words.findViewById(R.id.btnWReport).performClick();
        ReportActivity report = open(ReportActivity.class, TestSupport.nextStarted(words));
        // The button bound as btnRemoveAds is the one that starts MistakeWordsActivity here.
        report.binding.btnRemoveAds.performClick();
        MistakeWordsActivity mistakes = open(MistakeWordsActivity.class, TestSupport.nextStarted(report));
        until(() -> mistakes.words.size() == 2 && mistakes.words.get(1).size() == 1);
        idle();
        // 2 group headers plus 2 words give 4 items, and pear, wrong once, must be listed above
        // apple, wrong twice.
        assertEquals(4, mistakes.adapter.getItemCount());
        List<String> texts = shown(mistakes);
        assertTrue(texts.toString(), texts.indexOf("pear") >= 0 && texts.indexOf("pear") < texts.indexOf("apple") && !texts.contains("plum"));

        clickMenu(mistakes, R.id.action_remove);
        clickDialogButton(mistakes, "Copy to another book");
        Intent copy = TestSupport.nextStarted(mistakes);
        assertEquals(CopyToBooksActivity.class.getName(), copy.getComponent().getClassName());
        // Only apple and pear were ever answered wrong, so the copy intent carries 2 word ids.
        assertEquals(2, copy.getStringArrayListExtra("KEY_WORD_IDS").size());

        // The copy screen was only captured as an intent and never built, so the mistakes screen
        // is still the one receiving the menu.
        clickMenu(mistakes, R.id.action_remove);
        clickDialogButton(mistakes, "Clear test history");
        until(() -> mistakes.words.size() == 0);
        idle();
        assertEquals(0, mistakes.adapter.getItemCount());
        // Clearing removes all 4 Test rows of the book, including plum's correct answer, not just
        // the wrong ones.
        assertEquals(0, count("SELECT COUNT(*) FROM Test WHERE bookId = ?", book.bookId));
    }

    static CopyToBooksActivity copyFromFirstBook(RootActivity root) {
        WordsActivity words = wordsOf(root, 0);
        clickMenu(words, R.id.item_more);
        // The menu label is formatted with the word count, so the button text has to be built the
        // same way for the dialog click to match.
        clickDialogButton(words, words.getString(R.string.words_menu_copy, words.wordList.size()));
        return open(CopyToBooksActivity.class, TestSupport.nextStarted(words));
    }

    /** The word list's more-menu copies its words into the book tapped on the copy screen. */
    @Test
    public void copyAddsTheWordsToTheTappedBook() {
        Book fruit = book("Fruit", "apple", "pear");
        Book veg = book("Veg", "kale");
        CopyToBooksActivity copy = copyFromFirstBook(booksTab());
        ListView list = (ListView) copy.binding.listView;
        layout(list);
        // Of the two books only Veg is offered, so the source book is left out of the copy
        // targets.
        assertEquals(1, list.getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Veg ends with kale plus the 2 copied words, 3 in all, and Fruit still holds 2, so the
        // copy does not move words.
        until(() -> count("SELECT COUNT(*) FROM Word WHERE bookId = ?", veg.bookId) == 3);
        assertEquals(1, count("SELECT COUNT(*) FROM Word WHERE bookId = ? AND title = 'pear' AND translation = 'pear-t'", veg.bookId));
        assertEquals(2, count("SELECT COUNT(*) FROM Word WHERE bookId = ?", fruit.bookId));
        // The toast is awaited, not read at once, because it can appear after the database write.
        until(() -> copy.getString(R.string.words_copied).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A non-member's copy that would take the book past its words-per-book limit is refused. */
    @Test
    public void copyPastTheWordsPerBookLimitIsRefused() {
        book("Fruit", "apple", "pear");
        int limit = QuotaManager.getMaxWordCountPerBook();
        // Full gets limit - 1 words, so copying Fruit's 2 would reach limit + 1. For example, with
        // a limit of 100, 99 + 2 = 101 is over the limit, while a single word would only reach it.
        String[] many = new String[limit - 1];
        for (int i = 0; i < many.length; i++) {
            many[i] = "w" + i;
        }
        Book full = book("Full", many);
        CopyToBooksActivity copy = copyFromFirstBook(booksTab());
        ListView list = (ListView) copy.binding.listView;
        // Position 0 is Full, the only book other than Fruit; the click goes through without a row
        // view.
        list.performItemClick(null, 0, 0);
        idle();
        assertEquals(copy.getString(2131886513), ShadowToast.getTextOfLatestToast());
        // A refused copy must leave Full at exactly limit - 1 words, with none of the pair added.
        assertEquals(limit - 1, count("SELECT COUNT(*) FROM Word WHERE bookId = ?", full.bookId));
    }

    /** The study card's star marks a favourite; the me tab's favourites list it under its book; clear removes it. */
    @Test
    public void favouriteFromCardIsListedByBookAndCleared() {
        Book book = book("Fruit", "apple", "pear");
        // The controller is kept so the root screen can be paused and resumed before the me tab is
        // opened.
        org.robolectric.android.controller.ActivityController<RootActivity> controller =
                Robolectric.buildActivity(RootActivity.class).setup().visible();
        RootActivity root = controller.get();
        ((com.ou.android.customui.tabbar.TabBar) root.findViewById(R.id.tab_bar_container)).getChildAt(1).performClick();
        idle();
        WordsActivity words = wordsOf(root, 0);
        words.findViewById(R.id.btnWStudy).performClick();
        StudyCardActivity cards = open(StudyCardActivity.class, TestSupport.nextStarted(words));
        idle();
        Word word = (Word) cards.words.get(cards.currentIndex);
        View star = BookJobsTest.tapCard(BookJobsTest.card(cards.getWindow().getDecorView(), word)).findViewById(R.id.btnFav);
        // The star toggles: the first click adds the favourite, the second removes it (the whole
        // table drops to 0), and the third adds it back so that there is one to list.
        star.performClick();
        assertEquals(1, count("SELECT COUNT(*) FROM Favorite WHERE bookId = ? AND wordId = ?", book.bookId, word.wordId));
        star.performClick();
        assertEquals(0, count("SELECT COUNT(*) FROM Favorite"));
        star.performClick();
        assertEquals(1, count("SELECT COUNT(*) FROM Favorite WHERE bookId = ? AND wordId = ?", book.bookId, word.wordId));

        controller.pause().resume();
        BackupSettingsTest.clickRow(BackupSettingsTest.meTab(root), MemberSettingItem.Favorite);
        FavoriteWordsActivity favourites = open(FavoriteWordsActivity.class, TestSupport.nextStarted(root));
        List<String> texts = shown(favourites);
        // The favourite must appear under its book's name, and pear, which was never starred, must
        // not appear.
        assertTrue(texts.toString(), texts.contains("Fruit") && texts.contains(word.title) && !texts.contains("pear"));
        clickMenu(favourites, R.id.clear_action);
        clickDialogButton(favourites, favourites.getString(R.string.menu_clear));
        assertEquals(0, count("SELECT COUNT(*) FROM Favorite"));
        // Clearing has to empty the table and also re-render the list, so the title is gone from
        // the window.
        assertFalse(shown(favourites).contains(word.title));
    }
}
