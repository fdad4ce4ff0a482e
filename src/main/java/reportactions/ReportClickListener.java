/*
 * Reacts to a tap on one of the report screen's buttons. It reads the book the ReportActivity
 * holds at that moment, gives up when there is no book or book id, and then branches on the kind
 * fixed at construction. Each branch either passes the book's plan or id to a helper, or builds an
 * Intent with extras and starts the next screen from the activity.
 */
package reportactions;

import android.content.Intent;
import android.view.View;

import app.book.Book;
import app.book.Word;

import com.android.billingclient.api.G_2;
import com.ou.speedword.models.managers.plan.Plan;
import com.ou.speedword.root.mybook.mistake.MistakeWordsActivity;
import com.ou.speedword.root.report.ReportActivity;
import com.ou.speedword.root.test.start.TestStartActivity;

import java.util.ArrayList;

/**
 * The "more" buttons of the report: kind 0 (learning) opens the days of the book's plan, or the
 * plan maker when the book has none; kind 1 (test) opens the test set-up with the book's words;
 * kind 2 (mistakes) opens the book's mistake list.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final ReportActivity activity;
    public final int kind;

    public ReportClickListener(ReportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The book is read from the activity on every click, so a book that changed after the
        // listener was built is the one used.
        Book book = activity.book;
        // Every branch needs the book id (plan lookup, word ids, mistake screen), so without one
        // the tap is ignored and nothing opens.
        if (book == null || book.bookId == null) {
            return;
        }
        // Any kind other than 0 or 1 falls to the default branch, so kind 2, or any other value,
        // opens the mistake list.
        switch (this.kind) {
            case 0: {
                Plan plan = book.getCurrentPlan();
                if (plan != null) {
                    com.bumptech.glide.d_2.Q(activity, plan);
                } else {
                    G_2.S(activity, book.bookId.intValue());
                }
                return;
            }
            case 1: {
                ArrayList<String> ids = new ArrayList<>();
                for (Object item : book.getWords()) {
                    Word word = (Word) item;
                    if (word.bookId != null && word.wordId != null) {
                        // Each id is "bookId_wordId", e.g. book 3, word 15 gives "3_15". Words
                        // missing either id are skipped, so the list may be empty and the test
                        // screen still opens.
                        ids.add(word.bookId + "_" + word.wordId);
                    }
                }
                Intent intent = new Intent(activity, TestStartActivity.class);
                intent.putStringArrayListExtra("KEY_WORD_IDS", ids);
                activity.startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent(activity, MistakeWordsActivity.class);
                intent.putExtra("KEY_BOOK_ID", book.bookId.intValue());
                activity.startActivity(intent);
                return;
            }
        }
    }
}
