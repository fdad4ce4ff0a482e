/*
 * These Robolectric tests drive the app's screens against a StubServer started before each test.
 * Helpers sign a user up and log in, set the language pair, open activities from the intents the
 * screens start, read the app's SQLite word database, and fetch HTTP status codes from the stub.
 * One test takes a book from the words screen through sharing (after a detour to login), search in
 * the online list, the word list, download into the Word table, revocation of the share, and
 * pull-to-refresh while offline. The other submits feedback and checks the texts the server kept.
 */
package com.ou.speedword;

import static com.ou.speedword.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.book.Book;
import app.book.Word;
import app.download.SupportedLocale;
import app.settings.ProfileFragment;
import app.util.support.AppUtils;

import com.ou.android.network.HttpMethod;
import com.ou.android.network.ResponseCallback;
import com.ou.android.network.ServerEnvironment;
import com.ou.speedword.root.RootActivity;
import com.ou.speedword.root.login.LoginActivity;
import com.ou.speedword.root.mybook.WordsActivity;
import com.ou.speedword.root.mybook.shared.ShareActivity;
import com.ou.speedword.root.mybook.shared.SharedBooksActivity;
import com.ou.speedword.root.onlinebook.OnlineBooksActivity;
import com.ou.speedword.root.onlinebook.OnlineWordsActivity;
import com.ou.speedword.root.setting.advice.AdviceActivity;
import com.zigis.materialtextfield.MaterialTextField;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ou.speedword.models.managers.bookonline.OnlineBook;

import dialog.ConfirmDialogFragment;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Pair;
import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;
import session.LoginSession;

/**
 * Online and shared books and feedback against stubs/server. The methods
 * run in name order, the book jobs first: they need the word database's tables, which the app
 * creates once per process (its data access objects are static), while Robolectric gives each
 * method new, empty database files.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class OnlineBooksTest {
    private StubServer server;
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }


    /** Signs a new user up and logs in through the app's own login call. */
    private void logIn(String email) {
        // A one-element array lets the lambda set the flag, since a local captured by a lambda
        // must be effectively final.
        boolean[] done = new boolean[1];
        ArrayList<Pair<String, Object>> signUp = new ArrayList<>(Arrays.asList(new Pair<>("email", email),
                new Pair<>("user_name", "Reader"), new Pair<>("password", com.bumptech.glide.c_2.x("secret1")),
                new Pair<>("device_type", "Android")));
        // The sign-up callback ignores its outcome and only marks completion, so an account that
        // already exists does not stop the login step.
        com.bumptech.glide.d_2.k("https://www.wordapp.example/wordapp/login/signup", HttpMethod.Get, signUp,
                new ResponseCallback(1, (kotlin.jvm.functions.Function2<Object, Object, Unit>) (ok, msg) -> { done[0] = true; return Unit.INSTANCE; }));
        until(() -> done[0]);
        ArrayList<Pair<String, Object>> login = new ArrayList<>(Arrays.asList(new Pair<>("email", email),
                new Pair<>("password", com.bumptech.glide.c_2.x("secret1")), new Pair<>("device_type", "Android")));
        LoginSession.getManager().postLogin((ArrayList) login, (ok, msg) -> Unit.INSTANCE);
        // The login callback does nothing; completion is detected by the session gaining a user
        // id.
        until(() -> LoginSession.getManager().getUserId() != null);
    }

    private static void setLanguagePair() {
        AppUtils.getTranslationSettings().targetLanguage = SupportedLocale.en_us;
        AppUtils.getTranslationSettings().fromLanguage = SupportedLocale.zh_cn;
        AppUtils.getTranslationSettings().save();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the intent's target first turns a wrong navigation into a clear class-name
        // mismatch instead of building the expected screen from an unrelated intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs the lifecycle through resume, and visible() attaches the window so clicks
        // and layout behave as on a device.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Clicks the button of the app's choice dialog shown by the activity. */
    private static int status(String url) {
        try {
            // Opening the URL and reading the response code returns the HTTP status, for example
            // 200 for an uploaded file the stub serves.
            return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
        } catch (IOException e) {
            // An IOException is rethrown as an AssertionError, so an unreachable stub fails the
            // test without a checked exception on callers.
            throw new AssertionError(e);
        }
    }

    /** The first column of the rows that the query finds in the app's word database. */
    private List<String> column(String sql, String... args) {
        // This is the database file the app writes, under its "Document" directory; it is opened
        // read-only so the queries cannot change the app's data.
        File file = new File(context.getDir("Document", 0), "MyDatas/SpeedWord.db");
        List<String> titles = new ArrayList<>();
        // Try-with-resources closes the cursor and then the database even when a query throws.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // getString(0) returns null for an SQL NULL, which lets the imageAddr check expect
                // null for a word without a picture.
                titles.add(cursor.getString(0));
            }
        }
        return titles;
    }

    /** A book of mine, with two words, open on the words screen. */
    private WordsActivity myBookOnWordsScreen() {
        Book book = new Book();
        book.bookName = "Fruit";
        book.bookType = "en-us_zh-cn";
        Word apple = new Word();
        apple.title = "apple";
        apple.translation = "苹果";
        // Only apple gets a 4x4 bitmap and pear gets none, so later only apple has an image file
        // (1.jpg) while pear's imageAddr stays null.
        apple.image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Word pear = new Word();
        pear.title = "pear";
        pear.translation = "梨";
        com.bumptech.glide.c_2.B().saveWords(book, new ArrayList<>(Arrays.asList(apple, pear)), true);
        // book.bookId is read right after the save call, and its int value is passed as the
        // KEY_BOOK_ID extra.
        Intent intent = new Intent(context, WordsActivity.class).putExtra("KEY_BOOK_ID", book.bookId.intValue());
        return open(WordsActivity.class, intent);
    }

    private static Intent shareFromWordsMenu(WordsActivity words) {
        TestSupport.clickMenu(words, R.id.item_more);
        TestSupport.clickInDialog(words, words.getString(R.string.words_menu_share_online));
        // This returns the intent the words screen started after the share item was picked in the
        // "more" menu's dialog.
        return TestSupport.nextStarted(words);
    }

    @Test
    public void bookSharedByItsOwnerIsFoundListedDownloadedThenRevoked() {
        setLanguagePair();
        // The root screen is built first so its toolbar menu is available after the share steps.
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().visible().get();
        // Share the book from its words screen: logged out, the app sends the user to login.
        ShareActivity share = open(ShareActivity.class, shareFromWordsMenu(myBookOnWordsScreen()));
        ((MaterialTextField) share.findViewById(R.id.txtCategory)).setText("Food");
        ((Button) share.binding.button).performClick();
        // While logged out, the share button starts LoginActivity instead of sharing; the same
        // button is clicked again after logIn.
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(share).getComponent().getClassName());
        logIn("owner@mail.example");
        ((Button) share.binding.button).performClick();
        // The share screen finishing is the test's signal that the share completed.
        until(share::isFinishing);
        // The word's picture went up with the book (in its word_images.zip on the object store).
        assertEquals(200, status(server.baseUrl() + "/app_upload/bookData/1/word_images/1.jpg"));

        // The Books tab's menu opens the online books; a search finds the book.
        MenuItem online = root.toolbar.getMenu().findItem(R.id.action_onlinebook_book);
        assertTrue(online.isVisible());
        // Calling onMenuItemSelected with FEATURE_OPTIONS_PANEL stands in for choosing the item
        // from the options menu.
        root.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, online);
        Intent toBooks = TestSupport.nextStarted(root);
        assertEquals(OnlineBooksActivity.class.getName(), toBooks.getComponent().getClassName());
        // The controller is kept so the books screen can be paused and resumed after the words
        // screen closes.
        ActivityController<OnlineBooksActivity> booksScreen = Robolectric.buildActivity(OnlineBooksActivity.class, toBooks).setup().visible();
        OnlineBooksActivity books = booksScreen.get();
        ListView list = books.findViewById(R.id.listView);
        ((SearchView) books.binding.searchView).setQuery("fruit", true);
        // setQuery with submit set to true runs the search; the wait ends once exactly one book is
        // listed.
        until(() -> list.getAdapter().getCount() == 1);
        // getView builds this row view once; its Get button is clicked later, after the words
        // screen.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Fruit", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Food", ((TextView) row.findViewById(R.id.tvCategory)).getText().toString());

        // Its words.
        list.performItemClick(row, 0, list.getItemIdAtPosition(0));
        OnlineWordsActivity words = open(OnlineWordsActivity.class, TestSupport.nextStarted(books));
        ListView wordList = words.findViewById(R.id.listView);
        // Two rows are expected, one for each of the shared book's words, apple and pear.
        until(() -> wordList.getAdapter().getCount() == 2);
        words.finish();
        // Pausing and resuming mimics returning from the words screen before the download is
        // started.
        booksScreen.pause().resume();

        // Get it into my books: a new book whose words land in the Word table.
        row.findViewById(R.id.btnGet).performClick();
        TestSupport.idle();
        TestSupport.clickInDialog(books, books.getString(R.string.online_book_download));
        // The local original and the downloaded copy are both named Fruit; bookId > 1 leaves out
        // the first book row, and ordering by wordId keeps the save order apple, pear.
        String downloaded = " FROM Word w JOIN Book b ON b.bookId = w.bookId WHERE b.bookId > 1 AND b.bookName = 'Fruit' ORDER BY w.wordId";
        // The wait ends when the copy's two words are present; the next line also checks their
        // order.
        until(() -> column("SELECT w.title" + downloaded).size() == 2);
        assertEquals(Arrays.asList("apple", "pear"), column("SELECT w.title" + downloaded));
        // with the picture of apple, fetched from the shared book's pictures
        assertEquals(Arrays.asList("1.jpg", null), column("SELECT w.imageAddr" + downloaded));

        // My shared books, revoke the share; the online list no longer finds it.
        books.findViewById(R.id.btnMyShared).performClick();
        SharedBooksActivity shared = open(SharedBooksActivity.class, TestSupport.nextStarted(books));
        RecyclerView sharedList = shared.findViewById(R.id.recyclerView);
        until(() -> sharedList.getAdapter().getItemCount() == 1);
        // Measuring and laying out the RecyclerView makes it create child views; without this,
        // getChildAt(0) has no row to click.
        sharedList.measure(0, 0);
        sharedList.layout(0, 0, 1000, 1000);
        sharedList.getChildAt(0).findViewById(R.id.btnMore).performClick();
        TestSupport.idle();
        TestSupport.clickInDialog(shared, shared.getString(R.string.revoke_share));
        // Waiting for the first shared book's status to become -2 ties the next search to the
        // finished revoke rather than to the dialog click.
        until(() -> Integer.valueOf(-2).equals(((OnlineBook) shared.books.get(0)).getStatus()));
        ((SearchView) books.binding.searchView).setQuery("fruit", true);
        // The list is told of its emptied rows at once, so its layout before the reply (as a drag
        // makes one) is no fault.
        list.layout(0, 0, 1000, 1000);
        // The one-second wait gives the search reply time to arrive before the list is checked for
        // zero rows.
        long settled = System.nanoTime() + 1_000_000_000L;
        until(() -> System.nanoTime() > settled);
        assertEquals(0, list.getAdapter().getCount());

        // Offline, a pull on each of the three lists ends at once.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // With the active network set to null, each screen's refresh layout is triggered in turn,
        // and its first child must be GONE once the looper has run.
        for (Activity screen : Arrays.asList(books, words, shared)) {
            BGARefreshLayout pull = screen.findViewById(R.id.refreshLayout);
            pull.b();
            TestSupport.idle();
            assertEquals(View.GONE, pull.getChildAt(0).getVisibility());
        }
    }

    @Test
    public void feedbackOfFiveToFiveHundredCharactersReachesTheServer() {
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().visible().get();
        ((com.ou.android.customui.tabbar.TabBar) root.findViewById(R.id.tab_bar_container)).getChildAt(2).performClick();
        TestSupport.idle();
        // Index 2 of the main adapter's fragments is the profile tab opened by the click on the
        // tab bar's third child.
        ProfileFragment profile = (ProfileFragment) root.mainAdapter.fragments.get(2);
        ListView rows = profile.getView().findViewById(R.id.listView);
        int advice = -1;
        // The Advice row is found by its item type rather than by a fixed position; if no row
        // matches, advice stays -1.
        for (int i = 0; i < profile.adapter.getCount(); i++) {
            if (profile.adapter.rowAt(i) == app.settings.MemberSettingItem.Advice) {
                advice = i;
            }
        }
        shadowOf(rows).performItemClick(advice);
        AdviceActivity screen = open(AdviceActivity.class, TestSupport.nextStarted(root));

        ((EditText) screen.binding.text).setText("bad");
        // "bad" has three characters, fewer than the five in the test's name, and leaves the send
        // button disabled.
        assertFalse(((Button) screen.binding.button).isEnabled());
        ((EditText) screen.binding.text).setText("The search could be faster.");
        ((Button) screen.binding.button).performClick();
        // The feedback screen finishing marks that the submission ended.
        until(screen::isFinishing);
        // Comparing against a one-element list also shows the server received no other feedback
        // texts.
        assertEquals(Arrays.asList("The search could be faster."), server.adviceTexts());
    }
}
