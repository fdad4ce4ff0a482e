package com.ou.speedword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.book.Book;
import app.book.Word;
import app.components.ProviderFactory;
import app.db.ComponentProvider;

import com.bumptech.glide.c_2;
import com.ou.android.customui.tabbar.TabBar;
import com.ou.speedword.root.RootActivity;
import com.ou.speedword.root.mybook.WordsActivity;
import com.ou.speedword.root.report.ReportActivity;
import com.ou.speedword.root.test.result.TestResultActivity;
import com.ou.speedword.root.test.running.SpellRunningActivity;
import com.ou.speedword.root.test.running.TestRunningActivity;
import com.ou.speedword.root.test.start.TestStartActivity;
import com.sevenheaven.segmentcontrol.SegmentControl;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.QuizHolder;

/** Set up a test, choice test, spelling test, test result, learning report. */
@RunWith(RobolectricTestRunner.class)
public class QuizJobsTest {

    /** A new book with the given title / translation pairs, stored through the app's BookManager. */
    static Book makeBook(String... pairs) {
        Book book = new Book();
        book.bookName = "Fruits";
        book.bookType = "en_US";
        book.deleted = Boolean.FALSE;
        List<Word> words = new ArrayList<>();
        for (int i = 0; i < pairs.length; i += 2) {
            Word word = new Word();
            word.title = pairs[i];
            word.translation = pairs[i + 1];
            word.deleted = Boolean.FALSE;
            words.add(word);
        }
        c_2.B().saveWords(book, words, false);
        return c_2.B().findBook(book.bookId);
    }

    /**
     * The app makes its tables when it first opens its data stores; the test methods of this class
     * share those (static) stores, so each later method's fresh database gets the tables the same way.
     */
    @Before
    public void makeTables() {
        new ComponentProvider(0).invoke();
        TestSupport.makeTables(3, 10, 12);
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The app's main screen, its Books tab, the book's row (the words screen), and the screen that
     * one of the words screen's buttons starts.
     */
    static <T extends Activity> T openFromWords(Book book, int buttonId, Class<T> next) {
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().visible().get();
        ((TabBar) root.findViewById(R.id.tab_bar_container)).getChildAt(1).performClick();
        TestSupport.idle();
        RecyclerView books = root.findViewById(R.id.swipe_list);
        books.measure(0, 0);
        books.layout(0, 0, 1000, 2000);
        // The row's own view (the swipe list wraps it in its swipe menu layout) takes the click.
        View row = books.findViewHolderForAdapterPosition(0).itemView;
        ((ViewGroup) row.findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_content)).getChildAt(0).performClick();
        Intent toWords;
        do {
            toWords = TestSupport.nextStarted(root);
        } while (!WordsActivity.class.getName().equals(toWords.getComponent().getClassName()));
        assertEquals(book.bookId.intValue(), toWords.getIntExtra("KEY_BOOK_ID", -1));
        WordsActivity words = Robolectric.buildActivity(WordsActivity.class, toWords).setup().get();
        words.findViewById(buttonId).performClick();
        return startNext(words, next);
    }

    static <T extends Activity> T startNext(Activity from, Class<T> next) {
        Intent started = TestSupport.nextStarted(from);
        assertEquals(next.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(next, started).setup().get();
    }

    /** testType, testResult of the Test rows of the book, in the order written. */
    static List<String> testRows(Book book) {
        File file = new File(ApplicationProvider.getApplicationContext().getDir("Document", 0), "MyDatas/SpeedWord.db");
        List<String> rows = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT wordId, testType, testResult FROM Test WHERE bookId = ? ORDER BY rowid",
                     new String[]{String.valueOf(book.bookId)})) {
            while (c.moveToNext()) {
                rows.add(c.getInt(0) + ":" + c.getInt(1) + ":" + c.getInt(2));
            }
        }
        return rows;
    }

    static void tap(Activity activity, int segmentControlId, int index) {
        ((ViewGroup) activity.findViewById(segmentControlId)).getChildAt(index).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The visible option button of the choice test whose text is (or, with right false, is not) the meaning. */
    static View option(TestRunningActivity running, String meaning, boolean right) {
        for (Object item : running.optionButtons) {
            Button button = (Button) item;
            if (button.getVisibility() == View.VISIBLE && meaning.equals(button.getText().toString()) == right) {
                return button;
            }
        }
        throw new AssertionError("no option for " + meaning);
    }

    /**
     * A choice test set up from the book's words screen (all words, fast, in book
     * order): one right answer, one wrong, one left to run out of time; the Test rows, the score,
     * then the mistakes are taken again.
     */
    @Test
    public void choiceTestFromBookWritesTestRowsAndShowsTheScore() {
        Book book = makeBook("apple", "pomme", "pear", "poire", "plum", "prune");
        TestStartActivity start = openFromWords(book, R.id.btnWTest, TestStartActivity.class);
        tap(start, R.id.segScope, 0);
        tap(start, R.id.segOrder, 0);
        tap(start, R.id.segSpeed, 2);
        start.findViewById(R.id.btnStart).performClick();
        TestRunningActivity running = startNext(start, TestRunningActivity.class);

        idleFor(150);
        assertEquals("apple", text(running, R.id.tvQuestion));
        assertEquals("1/3", text(running, R.id.tvNo));
        option(running, "pomme", true).performClick();
        idleFor(1100);
        assertEquals("pear", text(running, R.id.tvQuestion));
        option(running, "poire", false).performClick();
        idleFor(1100);
        assertEquals("plum", text(running, R.id.tvQuestion));
        idleFor(5200);

        assertEquals(List.of("1:0:1", "2:0:2", "3:0:2"), testRows(book));
        idleFor(1100);
        TestResultActivity result = startNext(running, TestResultActivity.class);
        assertEquals("33%", text(result, R.id.tvScore));
        ListView list = result.findViewById(R.id.listView);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("apple", ((TextView) list.getAdapter().getView(0, null, list).findViewById(android.R.id.text1)).getText().toString());

        result.findViewById(R.id.btnMistake).performClick();
        startNext(result, TestRunningActivity.class);
        assertEquals(2, QuizHolder.getInstance().pool.size());
    }

    /**
     * A spelling test on the untested words, one word typed right and one typed wrong
     * (counted wrong), then the book's report shows what the test left.
     */
    @Test
    public void spellingTestCountsAWrongSpellingWrongAndTheReportShowsIt() {
        Book book = makeBook("apple", "pomme", "pear", "poire");
        TestStartActivity start = openFromWords(book, R.id.btnWSpell, TestStartActivity.class);
        tap(start, R.id.segScope, 1);
        tap(start, R.id.segOrder, 0);
        start.findViewById(R.id.btnStart).performClick();
        SpellRunningActivity spell = startNext(start, SpellRunningActivity.class);

        assertEquals("pomme", text(spell, R.id.tvQuestion));
        EditText answer = spell.findViewById(R.id.etAnswer);
        answer.setText("Apple");
        answer.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idleFor(1100);
        assertEquals("poire", text(spell, R.id.tvQuestion));
        answer.setText("paer");
        answer.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idleFor(1100);

        assertEquals(List.of("1:1:1", "2:1:2"), testRows(book));
        TestResultActivity result = startNext(spell, TestResultActivity.class);
        assertEquals("50%", text(result, R.id.tvScore));

        ReportActivity report = openFromWords(book, R.id.btnWReport, ReportActivity.class);
        long end = System.nanoTime() + 10_000_000_000L;
        while (text(report, R.id.tvTestPercentCorrected).isEmpty()) {
            assertTrue("the report shows no figures", System.nanoTime() < end);
            idleFor(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals("50%", text(report, R.id.tvTestPercentCorrected));
        assertEquals("0%", text(report, R.id.tvTestPercentStill));
        assertEquals("50%", text(report, R.id.tvTestPercentWrang));
        assertEquals("100%", text(report, R.id.tvMistakePercent_1_Only));
    }

    /**
     * The set-up refuses what it can't give: a book whose words have no meaning gives no test
     * (the start button stays off), and the hint sends a user who is no member to the membership
     * screen and stays off.
     */
    @Test
    public void setUpRefusesABookWithNoUsableWordsAndTheHintToNonMembers() {
        Book book = makeBook("apple", " ", "pear", "");
        TestStartActivity start = openFromWords(book, R.id.btnWTest, TestStartActivity.class);
        assertFalse(start.findViewById(R.id.btnStart).isEnabled());
        assertTrue(QuizHolder.getInstance().words.isEmpty());

        tap(start, R.id.segPronounce, 0);
        assertTrue(TestSupport.nextStarted(start).getComponent().getClassName().endsWith("MemberActivity"));
        assertFalse(QuizHolder.getInstance().showHint);
        assertEquals(1, ((SegmentControl) start.findViewById(R.id.segPronounce)).getSelectedIndex());
    }
}
