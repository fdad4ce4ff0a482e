package quizui;

import android.view.View;

import com.ou.speedword.root.test.running.TestRunningActivity;

/**
 * Clicks of the choice test: kind 0 the "don't know" button (no option chosen), kind 1 an option
 * button (its tag is the slot index), kind 2 the sound button (its tag is the question index).
 */
public final class ClickHandler implements View.OnClickListener {
    public final TestRunningActivity activity;
    public final int kind;

    public ClickHandler(TestRunningActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                activity.onAnswered(-1);
                return;
            case 1:
                activity.onAnswered(((Integer) view.getTag()).intValue());
                return;
            default:
                activity.playPronunciation(((Integer) view.getTag()).intValue());
                return;
        }
    }
}
