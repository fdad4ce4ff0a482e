package spell;

import android.view.View;

import app.ui.util.QuizHelper;

import com.ou.speedword.root.test.running.SpellRunningActivity;

/**
 * Buttons of the spelling test: kind 0 "don't know" (the word counts as wrong and is shown), kind 1
 * plays the word's pronunciation.
 */
public final class SpellClickListener implements View.OnClickListener {
    public final SpellRunningActivity activity;
    public final int kind;

    public SpellClickListener(SpellRunningActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SpellAnswers.giveUp(activity);
                return;
            default:
                activity.playWordPronunciation(QuizHelper.getQuizManager().questionIndex);
                return;
        }
    }
}
