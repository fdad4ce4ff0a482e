/*
 * Robolectric tests that drive the word-book screens as a user would and then read the SQLite file
 * the app wrote to check the result. Each test first saves the language pair. It builds books
 * either through the editor or through book(), which also reads that pair. Then it opens the books
 * tab with booksTab() and taps rows, swipe-menu buttons, menu items and dialog buttons with the
 * helpers here. Started screens are built from the intents they were sent with. freshData gives
 * each test an empty database and an empty book cache. count reopens the file read-only on every
 * call, so it sees only what the app has committed.
 */
package com.ou.speedword;

import static com.ou.speedword.TestSupport.clickMenu;
import static com.ou.speedword.TestSupport.until;
import static com.ou.speedword.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.c_2;
import com.ou.android.customui.tabbar.TabBar;
import com.ou.speedword.root.RootActivity;
import com.ou.speedword.root.mybook.WordsActivity;
import com.ou.speedword.root.mybook.add.CreateBookActivity;
import com.ou.speedword.root.mybook.bookdetail.BookDetailActivity;
import com.ou.speedword.root.mybook.deleted.DeletedBooksActivity;
import com.ou.speedword.root.mybook.deleted.DeletedWordsActivity;
import com.ou.speedword.root.report.ReportActivity;
import com.ou.speedword.root.setting.member.WxMemberActivity;
import com.ou.speedword.root.study.CardView;
import com.ou.speedword.root.study.StudyCardActivity;
import com.ou.speedword.root.test.start.TestStartActivity;
import com.ou.android.network.ServerEnvironment;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.SwipeMenuView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.book.Book;
import app.book.Word;
import app.components.ProviderFactory;
import app.components.TranslationSettings;
import app.download.SupportedLocale;
import app.util.support.AppUtils;
import app.wordedit.WordViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import purchase.PurchaseRecord;
import server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Word books and words. */
@RunWith(RobolectricTestRunner.class)
public class BookJobsTest {

    /**
     * Opens the app's database file read-only and runs one query. It returns the first column of
     * the first row as a long, so it also reads single values such as a priority. The file is
     * reopened and closed on every call, so each check sees the current file. A query that returns
     * no row throws rather than giving zero.
     */
    static long count(String sql, Object... args) {
        Context context = ApplicationProvider.getApplicationContext();
        File file = new File(new File(context.getDir("Document", 0), "MyDatas"), "SpeedWord.db");
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            String[] strings = new String[args.length];
            for (int i = 0; i < args.length; i++) {
                // longForQuery binds only strings, so each argument becomes its String.valueOf
                // text; a book id of 7 is bound as "7".
                strings[i] = String.valueOf(args[i]);
            }
            return DatabaseUtils.longForQuery(db, sql, strings);
        }
    }

    /**
     * Depth-first walk that collects the text of every shown TextView, buttons included, in child
     * order. Tests compare indexOf results in this list, so its order matters. Text in hidden
     * views or hidden parents is left out, because isShown checks the view's ancestors as well.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Each test has a fresh database file while the app's statics live on: the tables are made in it with the
     * app's own schema code, and the book cache is reread from it.
     */
    @Before
    public void freshData() {
        TestSupport.makeTables(10, 11, 12);
        c_2.B().books = null;
    }

    /** The language pair as the language screen saves it. */
    static void languagePair() {
        // book() and the editor both take the book type from this saved pair, so tests call this
        // before they create any book.
        TranslationSettings settings = AppUtils.getSessionManager();
        settings.targetLanguage = SupportedLocale.en_us;
        settings.fromLanguage = SupportedLocale.zh_cn;
        settings.save();
    }

    static RootActivity booksTab() {
        // Each call builds a new root activity through its whole lifecycle. Tests use a second
        // call as the app's next start. The tab bar's child at index 1 is the books tab.
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().visible().get();
        ((TabBar) root.findViewById(R.id.tab_bar_container)).getChildAt(1).performClick();
        // Lets the work posted by the tab click run, so the books list is filled before the caller
        // reads it.
        idle();
        return root;
    }

    static CreateBookActivity editor(Intent intent) {
        // Fails early if the click opened some other screen instead of the editor.
        assertEquals(CreateBookActivity.class.getName(), intent.getComponent().getClassName());
        CreateBookActivity editor = Robolectric.buildActivity(CreateBookActivity.class, intent).setup().visible().get();
        // Forces a measure and layout pass so the list has bound rows before typeWord looks them
        // up.
        layout(editor.listView);
        return editor;
    }

    static void layout(View view) {
        // Measures at an exact 1080 by 1920 and lays out at the origin. Callers repeat this after
        // rows are added or removed, because the list creates and binds new rows only during
        // layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Types title and translation into word row index of the editor; a row past the last one is added as the
     * keyboard's "next" action on the previous row's translation adds it.
     */
    static void typeWord(CreateBookActivity editor, int index, String title, String translation) {
        // The previous row must exist, so index can be at most one past the last row. For example,
        // with two rows, typeWord at index 2 sends "next" from row 1's translation.
        if (index >= editor.words.size()) {
            editor.findViewHolder(index - 1).translationView.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_NEXT);
            idle();
        }
        layout(editor.listView);
        // A null row here means the index is past what the layout produced; the assertion names
        // the index.
        WordViewHolder row = editor.findViewHolder(index);
        assertNotNull("row " + index, row);
        // Focus moves into each field before its text is set, as a user's typing would. The
        // translation test relies on focus moving into the translation field after the title is
        // typed.
        row.titleView.requestFocus();
        row.titleView.setText(title);
        row.translationView.requestFocus();
        row.translationView.setText(translation);
    }

    static void save(CreateBookActivity editor) {
        editor.findViewById(R.id.btnSave).performClick();
        // Waits until the editor finishes. A refused save never finishes, so the empty-name test
        // clicks Save itself instead of calling this.
        until(editor::isFinishing);
    }

    /** The books tab's add action opens the editor; the saved book and its words are rows and the tab lists it. */
    @Test
    public void addActionCreatesBookWithWordsAndTabListsIt() {
        languagePair();
        RootActivity root = booksTab();
        clickMenu(root, R.id.action_add_book);
        // nextStarted returns the intent the menu click started; editor() then checks that it
        // targets the editor.
        CreateBookActivity editor = editor(TestSupport.nextStarted(root));
        editor.header.getTxtName().setText("Fruit");
        editor.header.getTxtDesc().setText("sweet");
        typeWord(editor, 0, "apple", "pomme");
        typeWord(editor, 1, "pear", "poire");
        save(editor);

        // deleted = 0 shows the new book was stored as a live book, not put in the trash.
        assertEquals(1, count("SELECT COUNT(*) FROM Book WHERE bookName = 'Fruit' AND bookDesc = 'sweet' AND deleted = 0"));
        assertEquals(1, count("SELECT COUNT(*) FROM Word WHERE title = 'apple' AND translation = 'pomme'"));
        assertEquals(1, count("SELECT COUNT(*) FROM Word WHERE title = 'pear' AND translation = 'poire'"));

        // A fresh root activity must also list the book, not only the one the editor returned to.
        RootActivity again = booksTab();
        RecyclerView list = again.findViewById(R.id.swipe_list);
        layout(list);
        assertTrue(texts(list).toString(), texts(list).contains("Fruit"));
    }

    /** A book of the given words, saved as the editor saves it. */
    static Book book(String name, String... titles) {
        // Each word gets its title plus "-t" as its translation, so book("Fruit", "apple", "pear")
        // stores apple/apple-t and pear/pear-t. Tests read bookId right after saveWords, so that
        // call fills in the book's id. The word ids the tests check start at 1 within each book
        // and follow the given order.
        Book book = new Book();
        book.bookName = name;
        book.bookType = AppUtils.getSessionManager().getLanguagePair().toCode();
        book.deleted = false;
        ArrayList<Word> words = new ArrayList<>();
        for (String title : titles) {
            Word word = new Word();
            word.title = title;
            word.translation = title + "-t";
            word.deleted = false;
            words.add(word);
        }
        c_2.B().saveWords(book, words, false);
        return book;
    }

    /** Taps row position of a swipe list (the row's own view, inside its swipe frame). */
    static void tapRow(SwipeRecyclerView list, int position) {
        layout(list);
        // Layout positions include the list's header rows, so the header count is added to the
        // data position.
        View row = list.getLayoutManager().findViewByPosition(position + list.getHeaderCount());
        // The click goes to the first child of the swipe content frame when there is one, else to
        // the row itself.
        ViewGroup content = row.findViewById(R.id.swipe_content);
        (content != null ? content.getChildAt(0) : row).performClick();
        idle();
    }

    /** Taps button index of the swipe menu of row position of a swipe list. */
    static void swipeMenu(SwipeRecyclerView list, int position, int index) {
        // Menu indexes used below: on the books tab 1 edits and 2 deletes; in the trash lists 0
        // restores and 1 deletes for good; in the editor 0 removes the word. The row must be laid
        // out, or the cast receives null.
        layout(list);
        SwipeMenuLayout row = (SwipeMenuLayout) list.getLayoutManager().findViewByPosition(position + list.getHeaderCount());
        TestSupport.clickSwipeMenu(row, index);
    }

    /** The book quota: a non-member's fourth book is refused and the membership screen opened. */
    @Test
    public void fourthBookIsRefusedToNonMember() {
        languagePair();
        book("A", "a");
        book("B", "b");
        book("C", "c");
        RootActivity root = booksTab();
        clickMenu(root, R.id.action_add_book);
        // getNextStartedActivity removes the intent it returns, so the next check sees only a
        // later start.
        Intent next = shadowOf(root).getNextStartedActivity();
        assertEquals(WxMemberActivity.class.getName(), next.getComponent().getClassName());
        // No second start means the editor was not opened alongside the membership screen.
        assertEquals(null, shadowOf(root).getNextStartedActivity());
        // The refusal toast is compared with the string resource by id, so the check holds in any
        // locale.
        assertEquals(root.getString(2131886506), ShadowToast.getTextOfLatestToast());
        // The three books from book() are still the only rows, so the refused click wrote nothing.
        assertEquals(3, count("SELECT COUNT(*) FROM Book"));
    }

    /** The editor saves nothing while the book has no name. */
    @Test
    public void bookWithoutNameIsNotSaved() {
        languagePair();
        RootActivity root = booksTab();
        clickMenu(root, R.id.action_add_book);
        CreateBookActivity editor = editor(TestSupport.nextStarted(root));
        // A name of only spaces counts as no name.
        editor.header.getTxtName().setText("  ");
        typeWord(editor, 0, "apple", "pomme");
        editor.findViewById(R.id.btnSave).performClick();
        // Runs one second of main-looper time so a save, had it been accepted, would have had time
        // to finish the activity.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(editor.isFinishing());
        assertEquals(0, count("SELECT COUNT(*) FROM Book"));
        // Not even the typed word is stored when the book is refused.
        assertEquals(0, count("SELECT COUNT(*) FROM Word"));
    }

    /** The book's swipe "edit" opens the editor; an edited and an added word are saved, a removed one goes to the trash. */
    @Test
    public void swipeEditChangesRemovesAndAddsWords() {
        languagePair();
        // Words get ids 1, 2 and 3 for apple, pear and plum.
        Book book = book("Fruit", "apple", "pear", "plum");
        RootActivity root = booksTab();
        swipeMenu(root.findViewById(R.id.swipe_list), 0, 1);
        Intent intent = TestSupport.nextStarted(root);
        // The edit action passes the book's id in the KEY_BOOK_ID extra; -1 is only the default
        // when it is missing.
        assertEquals(book.bookId.intValue(), intent.getIntExtra("KEY_BOOK_ID", -1));
        CreateBookActivity editor = editor(intent);
        assertEquals("Fruit", editor.header.getTxtName().getText().toString());
        // Overwriting row 0 keeps apple's word id of 1, so the word is changed in place rather
        // than replaced.
        typeWord(editor, 0, "apricot", "abricot");
        // After pear's row is removed, the rows are apricot and plum. typeWord at index 2
        // therefore adds a row through the "next" action on plum's translation.
        swipeMenu(editor.listView, 1, 0);
        typeWord(editor, 2, "fig", "figue");
        save(editor);

        // The word keeps id 1 with its new text, and no row with apple's title is left.
        assertEquals(1, count("SELECT COUNT(*) FROM Word WHERE bookId = ? AND wordId = 1 AND title = 'apricot' AND translation = 'abricot'", book.bookId));
        assertEquals(0, count("SELECT COUNT(*) FROM Word WHERE title = 'apple'"));
        // The removed word stays in the table, flagged deleted, so it can be found in the trash.
        assertEquals(1, count("SELECT COUNT(*) FROM Word WHERE title = 'pear' AND deleted = 1"));
        assertEquals(1, count("SELECT COUNT(*) FROM Word WHERE bookId = ? AND title = 'plum'", book.bookId));
        // The new word gets id 4, not the 2 that pear still holds.
        assertEquals(1, count("SELECT COUNT(*) FROM Word WHERE bookId = ? AND wordId = 4 AND title = 'fig'", book.bookId));
        assertEquals(1, count("SELECT COUNT(*) FROM Book"));
    }

    /** The book's swipe "delete" flags the Book row and its words deleted and takes the row off the tab. */
    @Test
    public void swipeDeleteFlagsBookAndWordsDeleted() {
        languagePair();
        Book book = book("Fruit", "apple", "pear");
        RootActivity root = booksTab();
        SwipeRecyclerView list = root.findViewById(R.id.swipe_list);
        // Index 2 of the first book's swipe menu is delete.
        swipeMenu(list, 0, 2);
        assertEquals(1, count("SELECT COUNT(*) FROM Book WHERE bookId = ? AND deleted = 1", book.bookId));
        // Both of the book's words are flagged along with it; the rows stay in the table.
        assertEquals(2, count("SELECT COUNT(*) FROM Word WHERE bookId = ? AND deleted = 1", book.bookId));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Taps the button with this text in the latest dialog fragment of activity. */
    static void clickDialogButton(androidx.fragment.app.FragmentActivity activity, String text) {
        // Idling first lets the dialog fragment attach. The last fragment in the manager is taken
        // to be the latest dialog. On failure, the assertion message lists every shown text in
        // that view.
        idle();
        List<androidx.fragment.app.Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        View view = fragments.get(fragments.size() - 1).getView();
        assertTrue(texts(view).toString(), clickText(view, text));
        idle();
    }

    /**
     * Depth-first search for a TextView whose text matches exactly; unlike texts it ignores
     * visibility. When a match's performClick returns false, because it has no click listener, the
     * search goes on to the later siblings.
     */
    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * From the books tab's "deleted" action: a deleted book restored and another deleted for good by swipe,
     * a book's deleted words restored and removed, then "delete all" clears the rest of the trash.
     */
    @Test
    public void trashRestoresAndPurgesBooksAndWords() {
        languagePair();
        Book fruit = book("Fruit", "apple", "pear", "plum", "fig");
        Book veg = book("Veg", "kale");
        Book nuts = book("Nuts", "pecan");
        // getWords yields untyped elements, hence the casts. Every Fruit word except apple is
        // moved to the trash, which leaves three deleted words in a live book.
        for (Object word : fruit.getWords()) {
            if (!"apple".equals(((Word) word).title)) {
                ((Word) word).delete();
            }
        }
        RootActivity root = booksTab();
        SwipeRecyclerView books = root.findViewById(R.id.swipe_list);
        // Nuts (row 2) is deleted before Veg (row 1), so the first delete does not shift the row
        // the second one targets.
        swipeMenu(books, 2, 2);
        swipeMenu(books, 1, 2);
        clickMenu(root, R.id.action_search_book_deleted);
        Intent intent = TestSupport.nextStarted(root);
        assertEquals(DeletedBooksActivity.class.getName(), intent.getComponent().getClassName());
        DeletedBooksActivity trash = Robolectric.buildActivity(DeletedBooksActivity.class, intent).setup().visible().get();
        SwipeRecyclerView list = trash.binding.swipeList;
        layout(list);
        // Three rows: the two deleted books plus Fruit, which is live but holds deleted words.
        // Fruit is first, then Veg, then Nuts.
        assertEquals(3, list.getAdapter().getItemCount());

        // Restoring Veg brings its word back too. Nuts then moves up to position 1, which the next
        // swipe deletes for good.
        swipeMenu(list, 1, 0);
        assertEquals(1, count("SELECT COUNT(*) FROM Book WHERE bookId = ? AND deleted = 0", veg.bookId));
        assertEquals(1, count("SELECT COUNT(*) FROM Word WHERE bookId = ? AND deleted = 0", veg.bookId));
        swipeMenu(list, 1, 1);
        // Deleting for good removes the Book row and its words outright, not just their flags.
        assertEquals(0, count("SELECT COUNT(*) FROM Book WHERE bookId = ?", nuts.bookId));
        assertEquals(0, count("SELECT COUNT(*) FROM Word WHERE bookId = ?", nuts.bookId));

        // Tapping Fruit's row opens its deleted words with the book's id in the intent.
        tapRow(list, 0);
        Intent toWords = TestSupport.nextStarted(trash);
        assertEquals(fruit.bookId.intValue(), toWords.getIntExtra("KEY_BOOK_ID", -1));
        DeletedWordsActivity words = Robolectric.buildActivity(DeletedWordsActivity.class, toWords).setup().visible().get();
        SwipeRecyclerView wordList = words.binding.swipeList;
        layout(wordList);
        // Pear, plum and fig are the deleted words; apple is live and not listed.
        assertEquals(3, wordList.getAdapter().getItemCount());
        // Restoring pear at position 0 moves plum to position 0, which is then deleted for good.
        swipeMenu(wordList, 0, 0);
        assertEquals(1, count("SELECT COUNT(*) FROM Word WHERE title = 'pear' AND deleted = 0"));
        swipeMenu(wordList, 0, 1);
        assertEquals(0, count("SELECT COUNT(*) FROM Word WHERE title = 'plum'"));

        clickMenu(words, R.id.item_more);
        // The confirm button is found by its localized label, so the check holds in any locale.
        clickDialogButton(words, words.getString(R.string.deleted_words_remove_all));
        assertEquals(0, count("SELECT COUNT(*) FROM Word WHERE title = 'fig'"));
        // Only fig was purged: apple and the restored pear remain as the book's two live words.
        assertEquals(2, count("SELECT COUNT(*) FROM Word WHERE bookId = ? AND deleted = 0", fruit.bookId));
        assertEquals(0, wordList.getAdapter().getItemCount());
    }

    /**
     * A book row opens its word list; its bottom buttons open study cards, the quiz and spelling setup,
     * the report and the editor; its more-menu's "book details" shows the book's details, "edit book" the editor.
     */
    @Test
    public void bookRowOpensWordListWhoseButtonsAndMenuLeadOn() {
        languagePair();
        Book book = book("Fruit", "apple", "pear", "plum");
        RootActivity root = booksTab();
        tapRow(root.findViewById(R.id.swipe_list), 0);
        Intent intent = TestSupport.nextStarted(root);
        assertEquals(WordsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<WordsActivity> controller = Robolectric.buildActivity(WordsActivity.class, intent).setup().visible();
        WordsActivity words = controller.get();
        // The list holds all three of the book's words.
        assertEquals(3, words.wordList.size());

        int[] buttons = {R.id.btnWStudy, R.id.btnWTest, R.id.btnWSpell, R.id.btnWReport, R.id.btnAddNew};
        // Both the quiz and the spelling buttons open the same test-start screen; the entries pair
        // up by index with the buttons.
        Class<?>[] screens = {StudyCardActivity.class, TestStartActivity.class, TestStartActivity.class, ReportActivity.class,
                CreateBookActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            words.findViewById(buttons[i]).performClick();
            Intent next = TestSupport.nextStarted(words);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Pausing and resuming before the next click mimics returning from the screen that was
            // just started.
            controller.pause().resume();
        }

        clickMenu(words, R.id.item_more);
        clickDialogButton(words, words.getString(R.string.menu_edit_book));
        Intent edit = TestSupport.nextStarted(words);
        // The edit item opens the editor in its Edit style, for this book's id.
        assertEquals(CreateBookActivity.Style.Edit, edit.getSerializableExtra("KEY_CREATE_STYLE"));
        assertEquals(book.bookId.intValue(), edit.getIntExtra("KEY_BOOK_ID", -1));
        controller.pause().resume();

        clickMenu(words, R.id.item_more);
        clickDialogButton(words, words.getString(R.string.words_menu_details));
        Intent details = TestSupport.nextStarted(words);
        assertEquals(BookDetailActivity.class.getName(), details.getComponent().getClassName());
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, details).setup().visible().get();
        layout(detail.getWindow().getDecorView());
        List<String> shown = texts(detail.getWindow().getDecorView());
        // The details screen must show both the book name and its word count of 3.
        assertTrue(shown.toString(), shown.contains("Fruit") && shown.contains("3"));
    }

    static String send(StubServer server, String method, String path, String json) throws Exception {
        // Sends a raw HTTP request to the stub server without the app's network code. A JSON body
        // and its content type are added only when json is not null.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so a failed request fails the test instead of
        // returning an error body.
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** With auto-translation switched on in the editor, a typed word's translation comes from the server. */
    @Test
    public void editorTranslatesTypedWordThroughServer() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            // Points the app's network calls at the stub server.
            ServerEnvironment.useLocal(server.baseUrl());
            String user = send(server, "GET", "/wordapp/login/signup?email=t@b.example&user_name=tom&password=pw123456&device_type=android", null);
            // Pulls the new account's numeric user_id out of the signup reply.
            java.util.regex.Matcher id = java.util.regex.Pattern.compile("\"user_id\":(\\d+)").matcher(user);
            assertTrue(user, id.find());
            // The only place "pomme" comes from in this test is this book stored on the server for
            // the new user.
            send(server, "POST", "/speedword/book", "{\"user_id\":" + id.group(1) + ",\"book_name\":\"Dict\",\"book_type\":\"en-us_zh-cn\","
                    + "\"words\":[{\"title\":\"apple\",\"translation\":\"pomme\"}]}");
            languagePair();
            // Starting with auto-translation off makes the editor's button switch it on, which the
            // saved settings then confirm.
            AppUtils.getSessionManager().autoTranslation = false;
            RootActivity root = booksTab();
            clickMenu(root, R.id.action_add_book);
            CreateBookActivity editor = editor(TestSupport.nextStarted(root));
            editor.findViewById(R.id.btnFanyi).performClick();
            assertTrue(ApplicationProvider.getApplicationContext().getSharedPreferences("Settings", 0).getBoolean("AutoTranslation", false));
            editor.header.getTxtName().setText("Fruit");
            WordViewHolder row = editor.findViewHolder(0);
            row.titleView.requestFocus();
            row.titleView.setText("apple");
            row.translationView.requestFocus();
            // Moving focus into the translation field after the title is set starts the lookup;
            // until polls until the server's answer fills the field.
            until(() -> "pomme".equals(row.translationView.getText().toString()));
            save(editor);
            assertEquals(1, count("SELECT COUNT(*) FROM Word WHERE title = 'apple' AND translation = 'pomme'"));
        } finally {
            // Stops the server even when an assertion fails.
            server.stop();
        }
    }

    /** Dragging the first book below the second swaps their priorities; the next start lists them so. */
    @Test
    public void dragReordersBooksAndTheOrderIsKept() {
        languagePair();
        Book a = book("A", "a");
        Book b = book("B", "b");
        book("C", "c");
        RootActivity root = booksTab();
        SwipeRecyclerView list = root.findViewById(R.id.swipe_list);
        layout(list);
        // What the list's drag helper calls while the first row is dragged onto the second.
        app.ui.list.BookListFragment tab = (app.ui.list.BookListFragment) root.mainAdapter.fragments.get(1);
        // onItemMove must report that it accepted the move.
        assertTrue(tab.getItemMoveListener().onItemMove(list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1)));
        // After the move, A's priority equals B's id and B's priority equals A's id; count reads
        // the single value.
        assertEquals(b.bookId.longValue(), count("SELECT priority FROM Book WHERE bookId = ?", a.bookId));
        assertEquals(a.bookId.longValue(), count("SELECT priority FROM Book WHERE bookId = ?", b.bookId));

        // Clearing the cache makes the next tab read the order back from the database.
        c_2.B().books = null;
        RootActivity again = booksTab();
        RecyclerView shown = again.findViewById(R.id.swipe_list);
        layout(shown);
        List<String> names = texts(shown);
        // texts returns names in list order, so the index comparison checks the order B, A, C.
        assertTrue(names.toString(), names.indexOf("B") < names.indexOf("A") && names.indexOf("A") < names.indexOf("C"));
    }

    /** Taps the card's word as a user would: the card's button bar shows. */
    static CardView tapCard(CardView card) {
        // Tests tap the word again before each button they press on the card.
        card.findViewById(R.id.lblTitle).performClick();
        assertTrue(card.findViewById(R.id.barPanel).isShown());
        return card;
    }

    static CardView card(View view, Word word) {
        // Matches by object identity, so only the card bound to this very Word instance is found.
        // Returns null when no card holds it.
        if (view instanceof CardView && ((CardView) view).word == word) {
            return (CardView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CardView found = card(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * On the study card opened from a book's word list, a non-member is refused a new picture but clears the
     * word's picture, the edit overlay saves the word's new text, and "remove" moves the word to the trash.
     */
    @Test
    public void studyCardEditsRefusesPictureAndRemovesWord() {
        languagePair();
        Book book = book("Fruit", "apple", "pear");
        Word apple = (Word) book.getWords().get(0);
        // Apple, with word id 1, gets a 40 by 40 picture saved as a file named 1.jpg in the book's
        // picture folder.
        apple.image = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        apple.saveImage();
        File picture = new File(app.book.BookManager.getWordImageDir(book.bookId), "1.jpg");
        assertTrue(picture.isFile());
        RootActivity root = booksTab();
        tapRow(root.findViewById(R.id.swipe_list), 0);
        WordsActivity words = Robolectric.buildActivity(WordsActivity.class, TestSupport.nextStarted(root)).setup().visible().get();
        words.findViewById(R.id.btnWStudy).performClick();
        Intent intent = TestSupport.nextStarted(words);
        StudyCardActivity cards = Robolectric.buildActivity(StudyCardActivity.class, intent).setup().visible().get();
        idle();
        // The card shown first is the book's first word, apple.
        Word word = (Word) cards.words.get(cards.currentIndex);
        assertEquals("apple", word.title);
        CardView card = card(cards.getWindow().getDecorView(), word);
        assertNotNull(card);

        tapCard(card).findViewById(R.id.btnAddImage).performClick();
        idle();
        // A non-member's add-picture tap shows the refusal toast, compared by resource id.
        assertEquals(cards.getString(2131886509), ShadowToast.getTextOfLatestToast());
        tapCard(card).findViewById(R.id.btnDelImage).performClick();
        idle();
        // Clearing the picture is allowed without membership: the file is deleted and the word's
        // image address cleared.
        assertFalse(picture.exists());
        assertEquals(0, count("SELECT COUNT(*) FROM Word WHERE imageAddr IS NOT NULL"));

        tapCard(card).findViewById(R.id.btnEdit).performClick();
        idle();
        // The edit overlay's text fields take the new word; saving keeps the word id of 1.
        cards.cardEditView.binding.textField.setText("apricot");
        cards.cardEditView.binding.translationField.setText("abricot");
        cards.cardEditView.findViewById(R.id.btnEditSave).performClick();
        idle();
        assertEquals(1, count("SELECT COUNT(*) FROM Word WHERE bookId = ? AND wordId = 1 AND title = 'apricot' AND translation = 'abricot'", book.bookId));

        tapCard(card).findViewById(R.id.btnRemove).performClick();
        idle();
        // Remove flags the word deleted and keeps its row.
        assertEquals(1, count("SELECT COUNT(*) FROM Word WHERE bookId = ? AND wordId = 1 AND deleted = 1", book.bookId));
    }

    /** A member sets a word's picture in the editor from the photo picker; saving stores the picture file. */
    @Test
    public void memberSetsWordPictureInEditor() throws Exception {
        languagePair();
        Book book = book("Fruit", "apple");
        // Saves a purchase record valid for one more day (86,400,000 ms is 24 hours). The finally
        // block clears it so later tests in the same process start without one.
        android.support.v4.media.session.a_2.w().saveRecord(
                new PurchaseRecord("com.ou.speedword.member3", System.currentTimeMillis() + 86_400_000L, "token", "google"));
        try {
            RootActivity root = booksTab();
            swipeMenu(root.findViewById(R.id.swipe_list), 0, 1);
            CreateBookActivity editor = editor(TestSupport.nextStarted(root));
            // The picture button starts a picker for a result; its intent is captured so a result
            // can be sent back.
            editor.findViewHolder(0).pictureButton.performClick();
            idle();
            Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
            File png = new File(editor.getCacheDir(), "photo.png");
            // Writes a 40 by 40 PNG to the cache folder for the picker's answer to point to.
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
                android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            // Returns the picked file to the editor as a successful result, as the picker would.
            shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
            idle();
            save(editor);
            // The stored picture is named 1.jpg after the word's id, whatever the picked file's
            // name and format.
            assertEquals(1, count("SELECT COUNT(*) FROM Word WHERE bookId = ? AND wordId = 1 AND imageAddr = '1.jpg'", book.bookId));
            assertTrue(new File(app.book.BookManager.getWordImageDir(book.bookId), "1.jpg").isFile());
        } finally {
            android.support.v4.media.session.a_2.w().saveRecord(null);
        }
    }
}
