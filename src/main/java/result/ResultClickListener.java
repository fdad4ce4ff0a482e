package result;

import android.content.Intent;
import android.view.View;

import app.components.QuotaManager;
import app.ui.util.QuizHelper;

import com.ou.speedword.root.test.result.TestResultActivity;
import com.ou.speedword.root.test.running.SpellRunningActivity;
import com.ou.speedword.root.test.running.TestRunningActivity;

import java.util.ArrayList;

import quiz.QuizManager;
import quiz.QuizMode;

/**
 * Buttons of the test result: kind 0 takes the same words again, kind 1 (members) goes on with the
 * set-up's words not yet asked, kind 2 takes the words answered wrong again. Each starts the test
 * screen of the quiz's mode and closes the result.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final TestResultActivity activity;
    public final int kind;

    public ResultClickListener(TestResultActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        QuizManager quiz = QuizHelper.getQuizManager();
        switch (this.kind) {
            case 0:
                quiz.selectWords(new ArrayList(quiz.pool));
                break;
            case 1: {
                if (!QuotaManager.isMember()) {
                    com.bumptech.glide.d_2.R(activity);
                    return;
                }
                ArrayList rest = new ArrayList(quiz.words);
                rest.removeAll(quiz.pool);
                if (rest.isEmpty()) {
                    rest = new ArrayList(quiz.words);
                }
                quiz.selectWords(rest);
                break;
            }
            default: {
                if (quiz.wrongWords.isEmpty()) {
                    return;
                }
                quiz.selectWords(new ArrayList(quiz.wrongWords));
                break;
            }
        }
        Class<?> screen = quiz.mode == QuizMode.spell ? SpellRunningActivity.class : TestRunningActivity.class;
        activity.startActivity(new Intent(activity, screen));
        activity.finish();
    }
}
