package spell;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.book.Word;
import app.db.DatabaseProvider;
import app.ui.util.Logger2;
import app.ui.util.QuizHelper;

import com.ou.speedword.R;
import com.ou.speedword.root.test.SpellRunningBinding;
import com.ou.speedword.root.test.result.TestResultActivity;
import com.ou.speedword.root.test.running.SpellRunningActivity;

import java.util.ArrayList;
import java.util.Date;

import quiz.AnswerState;
import quiz.QuizManager;
import quiz.QuizMode;

import session.LoginSession;

/**
 * Answer handling of the spelling test: checks or gives up the current word, records it in the
 * Test table and in the quiz's answered / wrong words, shows the word, and moves on after the
 * screen's retry delay (to the next word, or to the result screen after the last one).
 */
public final class SpellAnswers {

    private SpellAnswers() {
    }

    /** Checks the typed answer; an empty answer is ignored. */
    public static void submit(SpellRunningActivity activity) {
        if (activity.getAnswerSubmitted() || activity.getCurrentWord() == null) {
            return;
        }
        SpellRunningBinding binding = activity.getBinding();
        String typed = ((EditText) binding.paint).getText().toString().trim();
        if (typed.length() == 0) {
            return;
        }
        String title = activity.getCurrentWord().title != null ? activity.getCurrentWord().title.trim() : "";
        finish(activity, typed.equalsIgnoreCase(title));
    }

    /** The user does not know the word: it counts as wrong. */
    public static void giveUp(SpellRunningActivity activity) {
        if (activity.getAnswerSubmitted() || activity.getCurrentWord() == null) {
            return;
        }
        finish(activity, false);
    }

    private static void finish(SpellRunningActivity activity, boolean correct) {
        activity.setAnswerSubmitted(true);
        Word word = activity.getCurrentWord();
        QuizManager quiz = QuizHelper.getQuizManager();
        word.extra = correct ? AnswerState.correct : AnswerState.wrong;
        ArrayList list = correct ? quiz.answeredWords : quiz.wrongWords;
        if (!list.contains(word)) {
            list.add(word);
        }
        if (word.bookId != null && word.wordId != null) {
            DatabaseProvider database = (DatabaseProvider) ((kotlin.Lazy) DatabaseProvider.lazyDatabase).getValue();
            LoginSession.executeSql(database,
                    "INSERT INTO Test (bookId, wordId, testType, testResult, testDate ) VALUES(?, ?, ?, ?, ?)",
                    new Object[]{word.bookId, word.wordId, QuizMode.spell.getValue(), word.extra.getValue(), Logger2.formatDate(new Date())});
        }
        SpellRunningBinding binding = activity.getBinding();
        TextView answerText = (TextView) binding.actionTwo;
        answerText.setVisibility(View.VISIBLE);
        answerText.setTextColor(activity.getResources().getColor(correct ? R.color.green : R.color.red, null));
        activity.getActivityHolder().activityRef = new java.lang.ref.WeakReference(activity);
        activity.getAudioHolder().delayMillis = activity.getRetryDelayMs();
        activity.getAudioHolder().scheduleDirty(activity.getActivityHolder());
    }

    /** After an answer: the next word, or the result screen after the last one. */
    public static void next(SpellRunningActivity activity) {
        QuizManager quiz = QuizHelper.getQuizManager();
        if (quiz.questionIndex < quiz.pool.size() - 1) {
            activity.refreshQuestion();
        } else {
            activity.startActivity(new Intent(activity, TestResultActivity.class));
            activity.finish();
        }
    }
}
