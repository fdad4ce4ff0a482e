package words;

import android.app.Activity;
import android.content.Intent;

import app.book.Book;
import app.book.Word;
import app.components.QuotaManager;
import app.util.support.AppUtils;

import com.ou.speedword.root.mybook.WordsActivity;
import com.ou.speedword.root.mybook.bookdetail.BookDetailActivity;
import com.ou.speedword.root.mybook.duplicates.DuplicatesWordsActivity;
import com.ou.speedword.root.mybook.mistake.MistakeWordsActivity;
import com.ou.speedword.root.mybook.search.SearchWordsActivity;
import com.ou.speedword.root.mybook.shared.ShareActivity;

import garranix.LinkHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An entry of the words screen's "more" dialog, by kind: 0 share the book online, 1 (members,
 * marked with a crown) export the words as a CSV file and share it, 2 book details, 3 duplicate
 * words, 4 copy the words to another book, 5 mistaken words, 6 search words.
 */
public final class WordsMenuAction implements Function0<Unit> {
    public final WordsActivity activity;
    public final int kind;

    public WordsMenuAction(WordsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    private void open(Class<? extends Activity> screen) {
        Intent intent = new Intent(activity, screen);
        if (activity.bookId != null) {
            intent.putExtra("KEY_BOOK_ID", activity.bookId.intValue());
        }
        activity.startActivity(intent);
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                open(ShareActivity.class);
                break;
            case 1:
                if (!QuotaManager.isMember()) {
                    com.bumptech.glide.d_2.R(activity);
                } else {
                    exportCsv();
                }
                break;
            case 2:
                open(BookDetailActivity.class);
                break;
            case 3:
                open(DuplicatesWordsActivity.class);
                break;
            case 4:
                AppUtils.startCopyToBooks(activity, activity.wordList, activity.bookId);
                break;
            case 5:
                open(MistakeWordsActivity.class);
                break;
            default:
                open(SearchWordsActivity.class);
                break;
        }
        return Unit.INSTANCE;
    }

    /** Writes "word,translation" lines to a file named after the book and shares it. */
    private void exportCsv() {
        Book book = activity.currentBook;
        String name = book != null && book.bookName != null ? book.bookName : "words";
        File file = new File(activity.getCacheDir(), name.replaceAll("[\\\\/:*?\"<>|]", "_") + ".csv");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            for (Object item : activity.wordList) {
                Word word = (Word) item;
                writer.write(csvField(word.title) + "," + csvField(word.translation) + "\n");
            }
        } catch (IOException e) {
            return;
        }
        new LinkHandler(activity, 0).invoke(file.getPath());
    }

    private static String csvField(String value) {
        if (value == null) {
            return "";
        }
        if (value.contains(",") || value.contains("\"") || value.contains("\n")) {
            return "\"" + value.replace("\"", "\"\"") + "\"";
        }
        return value;
    }
}
