package words;

import android.app.Activity;
import android.content.Intent;

import app.components.QuotaManager;
import app.util.support.AppUtils;

import com.ou.speedword.root.mybook.WordsActivity;
import com.ou.speedword.root.mybook.bookdetail.BookDetailActivity;
import com.ou.speedword.root.mybook.duplicates.DuplicatesWordsActivity;
import com.ou.speedword.root.mybook.add.CreateBookActivity;
import com.ou.speedword.root.mybook.add.CreateBookNavigator;
import com.ou.speedword.root.mybook.search.SearchWordsActivity;
import com.ou.speedword.root.mybook.shared.ShareActivity;

import export.ExportManager;
import garranix.LinkHandler;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An entry of the words screen's "more" dialog, by kind: 0 share the book online, 1 (members,
 * marked with a crown) export the words as a CSV file and share it, 2 book details, 3 duplicate
 * words, 4 copy the words to another book, 5 edit the book, 6 search words.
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
                CreateBookNavigator.start(activity, activity.bookId, CreateBookActivity.Style.Edit);
                break;
            default:
                open(SearchWordsActivity.class);
                break;
        }
        return Unit.INSTANCE;
    }

    /** Exports the listed words as a CSV file (ExportManager) and shares it (LinkHandler 0). */
    private void exportCsv() {
        ExportManager manager = (ExportManager) ((Lazy) ExportManager.instance).getValue();
        new LinkHandler(activity, 0).invoke(manager.exportCsv(activity, activity.currentBook, activity.wordList));
    }
}
