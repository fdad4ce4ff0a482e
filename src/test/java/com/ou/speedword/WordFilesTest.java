/*
 * Drives the app's CSV screens under Robolectric. Each test writes its input file into the app's
 * files folder, acts through the real activities, and checks the outcome by reading the Word and
 * Book tables of SpeedWord.db directly through words(). freshData gives each test new tables and
 * an empty book cache, and languagePair and member set up the state that the import and export
 * paths read. They run before any screen is built. Because the activities are built one by one,
 * the test passes each activity result back to the screen that asked for it with receiveResult.
 */
package com.ou.speedword;

import static com.ou.speedword.TestSupport.clickInDialog;
import static com.ou.speedword.TestSupport.nextStarted;
import static com.ou.speedword.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.ou.android.customui.tabbar.TabBar;
import com.ou.speedword.root.RootActivity;
import com.ou.speedword.root.mybook.WordsActivity;
import com.ou.speedword.root.mybook.add.CreateBookActivity;
import com.ou.speedword.root.mybook.add.batchadd.AddWordsActivity;

import app.book.Book;
import app.book.Word;
import app.components.ProviderFactory;
import app.components.TranslationSettings;
import app.download.SupportedLocale;
import app.ui.list.BookListFragment;
import app.util.support.AppUtils;
import dialog.ConfirmDialogFragment;
import purchase.PurchaseRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Batch-add words from a CSV file, import a CSV file sent to the app, export a book as CSV. */
@RunWith(RobolectricTestRunner.class)
public class WordFilesTest {


    /**
     * Each test has fresh database files while the app's statics live on: the tables are made with
     * the app's own schema code and the book cache is reread.
     */
    @Before
    public void freshData() {
        // Each kind is handed to ProviderFactory in the order listed, on this test's new database
        // files.
        TestSupport.makeTables(10, 11, 12);
        // Clearing the cached list makes the next lookup read the new tables rather than books
        // held from an earlier test.
        c_2.B().books = null;
    }

    /** A progress overlay left by a failed step would outlive this test's app. */
    @After
    public void hideProgress() {
        d_2.v();
    }

    /** The language pair as the language screen stores it. */
    static void languagePair() {
        // The settings object is changed in place and then saved. The export test later builds a
        // book's bookType from the pair saved here.
        TranslationSettings settings = AppUtils.getSessionManager();
        settings.targetLanguage = SupportedLocale.en_us;
        settings.fromLanguage = SupportedLocale.zh_cn;
        settings.save();
    }

    /** A year of membership, stored as the store's answer to a purchase would store it. */
    static void member() {
        // The expiry is the current time plus 86,400,000 ms (24 hours), so the record stays in
        // force for the whole test.
        android.support.v4.media.session.a_2.w().saveRecord(
                new PurchaseRecord("speedword.member.year", System.currentTimeMillis() + 86_400_000L, "token", "google"));
    }

    /**
     * Writes the text in the given charset into the app's files folder, replacing any earlier file
     * of that name. The charset matters: the GB2312 test relies on bytes that are not UTF-8.
     */
    static File csv(String name, String text, Charset charset) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(charset));
        }
        return file;
    }

    /** "title=translation" for each Word row of the book with that name, in word order. */
    static String words(String bookName) {
        Context context = ApplicationProvider.getApplicationContext();
        // The database path is MyDatas/SpeedWord.db inside the app's "Document" folder.
        String path = new File(new File(context.getDir("Document", 0), "MyDatas"), "SpeedWord.db").getPath();
        StringBuilder text = new StringBuilder();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT w.title, w.translation FROM Word w JOIN Book b ON b.bookId = w.bookId"
                     + " WHERE b.bookName = ? ORDER BY w.wordId", new String[]{bookName})) {
            // Each row adds "title=translation;", so "ticket=;" means the word was stored with an
            // empty translation. With no matching book, the result is the empty string.
            while (cursor.moveToNext()) {
                text.append(cursor.getString(0)).append('=').append(cursor.getString(1)).append(';');
            }
        }
        return text.toString();
    }

    /** Clicks the button of the app's choice dialog whose label is the given text. */
    @Test
    public void batchAddReadsAGb2312FileIntoTheNewBook() throws Exception {
        // Both must be in place before RootActivity is built, since the screens read them during
        // the flow.
        languagePair();
        member();
        // The file has a header row and six pairs. The expected result keeps only the six pairs,
        // with the first column as title and the second as translation.
        File file = csv("everyday.csv", "中文,英文\n我们,we\n时间,time\n学生,student\n朋友,friend\n今天,today\n工作,work\n", Charset.forName("GB2312"));
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().visible().get();
        ((BookListFragment) root.mainAdapter.fragments.get(1)).binding.button.performClick();
        // Tapping the Books fragment's button starts CreateBookActivity, which is built from the
        // intent that root started.
        CreateBookActivity editor = Robolectric.buildActivity(CreateBookActivity.class, nextStarted(root)).setup().visible().get();
        editor.header.getTxtName().setText("Everyday");
        editor.header.getBtnBatch().performClick();

        // The batch button starts AddWordsActivity for a result, and the request code ties that
        // result back to the editor.
        ShadowActivity.IntentForResult toAdd = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CreateBookActivity.REQUEST_CODE, toAdd.requestCode);
        AddWordsActivity add = Robolectric.buildActivity(AddWordsActivity.class, toAdd.intent).setup().get();
        add.binding.positiveButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        // The picker is started as a chooser, and its EXTRA_INTENT carries the GET_CONTENT
        // request.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Stands in for the user picking the file: the result carries a file Uri to the CSV
        // written above.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Reading the file may finish on later looper turns, so the test waits up to ten seconds
        // for the screen to close.
        until(add::isFinishing);

        // AddWordsActivity's result code and intent are passed on by hand, as the system would
        // pass them to the editor.
        shadowOf(editor).receiveResult(toAdd.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        editor.findViewById(R.id.btnSave).performClick();
        until(editor::isFinishing);
        assertEquals("我们=we;时间=time;学生=student;朋友=friend;今天=today;工作=work;", words("Everyday"));
    }

    @Test
    public void batchAddRefusesAFileThatIsNotCsv() throws Exception {
        // The content has a header and one pair; what sets this file apart is its .txt name.
        File file = csv("fruit.txt", "word,translation\napple,苹果\n", StandardCharsets.UTF_8);
        Context context = ApplicationProvider.getApplicationContext();
        // AddWordsActivity is started on its own here, with no editor waiting for its result.
        AddWordsActivity add = Robolectric.buildActivity(AddWordsActivity.class, new Intent(context, AddWordsActivity.class)).setup().get();
        add.binding.positiveButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // One idle pass runs the queued work that shows the message.
        TestSupport.idle();

        // The screen stays open and shows the "no words found" text in its title view.
        assertEquals(View.VISIBLE, add.binding.titleView.getVisibility());
        assertEquals(context.getString(R.string.import_no_words_found), add.binding.titleView.getText().toString());
        assertFalse(add.isFinishing());
    }

    @Test
    public void aCsvFileSentToTheAppBecomesABookOpenedInTheEditor() throws Exception {
        languagePair();
        // Row "ticket," keeps an empty translation, and row ",skipped" has no title and is
        // expected to be dropped.
        File file = csv("Travel.csv", "word,translation\nticket,\nhotel,酒店\n,skipped\n", StandardCharsets.UTF_8);
        // Built as another app's VIEW intent for a text/csv file, and RootActivity is started with
        // it.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "text/csv");
        RootActivity root = Robolectric.buildActivity(RootActivity.class, view).setup().visible().get();
        // The import starts only after the confirm dialog's read button is pressed.
        clickInDialog(root, root.getString(R.string.import_operation_read));

        Intent toEditor = nextStarted(root);
        assertEquals(CreateBookActivity.class.getName(), toEditor.getComponent().getClassName());
        // The editor gets the new book's id. The book takes its name from the file name without
        // ".csv".
        Book book = c_2.B().findBook(toEditor.getIntExtra("KEY_BOOK_ID", -1));
        assertEquals("Travel", book.bookName);
        assertEquals("ticket=;hotel=酒店;", words("Travel"));
    }

    @Test
    public void aMemberExportsABookAsCsvAndSharesIt() throws Exception {
        languagePair();
        member();
        Book book = new Book();
        book.bookName = "Fruit";
        // bookType is the code of the language pair saved by languagePair().
        book.bookType = AppUtils.getSessionManager().getLanguagePair().toCode();
        book.deleted = false;
        ArrayList<Word> list = new ArrayList<>();
        // The second translation holds a comma, which tests quoting on export.
        for (String[] pair : new String[][]{{"apple", "苹果"}, {"pear", "梨, 雪梨"}}) {
            Word word = new Word();
            word.title = pair[0];
            word.translation = pair[1];
            list.add(word);
        }
        c_2.B().saveWords(book, list, false);

        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().visible().get();
        ((TabBar) root.findViewById(R.id.tab_bar_container)).getChildAt(1).performClick();
        RecyclerView bookList = ((BookListFragment) root.mainAdapter.fragments.get(1)).binding.swipeList;
        // An exact 1080×1920 measure and layout make the RecyclerView create its row views, so
        // getChildAt(0) returns the first book's row.
        bookList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        bookList.layout(0, 0, 1080, 1920);
        ((ViewGroup) bookList.getChildAt(0).findViewById(R.id.swipe_content)).getChildAt(0).performClick();
        WordsActivity words = Robolectric.buildActivity(WordsActivity.class, nextStarted(root)).setup().visible().get();
        TestSupport.clickMenu(words, R.id.item_more);
        // The menu label is the export string with a prefix character, and contentEquals in
        // clickInDialog needs the exact text.
        clickInDialog(words, "\ud83d\udc51" + words.getString(R.string.words_menu_export));

        Intent chooser = nextStarted(words);
        // The share is wrapped in a chooser whose EXTRA_INTENT carries the SEND intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/comma-separated-values", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ou.speedword.android7.fileprovider", uri.getAuthority());
        // file_paths.xml shares the cache folder under the name "cache".
        assertEquals("/cache/export/Fruit.csv", uri.getPath());
        try (InputStream in = new FileInputStream(new File(words.getCacheDir(), "export/Fruit.csv"))) {
            // Fields holding a comma are written in double quotes, each line ends in "\n", and the
            // header is "word,translation".
            assertEquals("word,translation\napple,苹果\npear,\"梨, 雪梨\"\n", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
