/*
 * A click reads the activity's current book, word list and book id at the moment of the click, not
 * when the listener is made. It then dispatches on kind to study cards, a quiz or spelling test
 * through the shared QuizManager, the report screen, or the book editor, so changes on the
 * activity between clicks are seen.
 */
package words;

import android.content.Intent;
import android.view.View;

import app.book.Book;
import app.util.support.AppUtils;
import app.ui.util.Logger2;

import com.ou.speedword.root.mybook.WordsActivity;
import com.ou.speedword.root.mybook.add.CreateBookActivity;
import com.ou.speedword.root.mybook.add.CreateBookNavigator;
import com.ou.speedword.root.report.ReportActivity;

import kotlin.Lazy;

import quiz.QuizManager;
import quiz.QuizMode;

/**
 * The words screen's buttons, by kind: 0 study cards of all words, 1 a quiz and 2 a spelling test
 * on them, 3 the book's report, 4 add words (the book editor).
 */
public final class WordsClickListener implements View.OnClickListener {
    public final WordsActivity activity;
    public final int kind;

    public WordsClickListener(WordsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Book book = activity.currentBook;
        switch (kind) {
            case 0:
                AppUtils.startStudyCards(activity, activity.wordList, 0, book != null ? book.bookName : null,
                        null, null, activity.bookId, 0);
                return;
            case 1:
            case 2: {
                if (activity.wordList.isEmpty()) {
                    return;
                }
                QuizManager manager = (QuizManager) ((Lazy) QuizManager.lazyInstance).getValue();
                // Kinds 1 and 2 share one launch; the mode set on the shared manager before it is
                // what tells them apart.
                manager.mode = kind == 1 ? QuizMode.quiz : QuizMode.spell;
                Logger2.launch(activity, activity.wordList, false);
                return;
            }
            case 3: {
                // ReportActivity gets the id as an int extra, so a null bookId ends the click here
                // instead of unboxing into a NullPointerException.
                if (activity.bookId == null) {
                    return;
                }
                Intent intent = new Intent(activity, ReportActivity.class);
                intent.putExtra("KEY_BOOK_ID", activity.bookId.intValue());
                activity.startActivity(intent);
                return;
            }
            // Kind 4 and any other kind open the editor in Edit style.
            default:
                CreateBookNavigator.start(activity, activity.bookId, CreateBookActivity.Style.Edit);
        }
    }
}
