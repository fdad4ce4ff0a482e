package quizui;

import android.content.Intent;
import android.widget.TextView;

import com.ou.android.customui.CircleGraphView;
import com.ou.speedword.root.test.result.TestResultActivity;
import com.ou.speedword.root.test.running.TestRunningActivity;

import java.lang.ref.WeakReference;

import timing.CountdownState;

import ui.Tally;

/**
 * Timed steps of the choice test, holding the activity weakly: kind 1 shows the next question and
 * starts its countdown, kind 2 is run on each countdown tick (shows the time left; when none is
 * left the question counts as not answered), kind 3 ends the test after its last question and
 * opens the result screen.
 */
public final class CountdownTimer implements Runnable {
    public final int kind;
    public WeakReference activityRef;

    public CountdownTimer(int kind) {
        this.kind = kind;
    }

    public CountdownTimer(int kind, TestRunningActivity activity) {
        this.kind = kind;
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public final void run() {
        TestRunningActivity activity = activityRef != null ? (TestRunningActivity) activityRef.get() : null;
        if (activity == null) {
            return;
        }
        switch (this.kind) {
            case 1:
                TestRunningActivity.showQuestion(activity);
                TestRunningActivity.startCountdown(activity);
                return;
            case 3:
                activity.startActivity(new Intent(activity, TestResultActivity.class));
                activity.finish();
                return;
            default: {
                CountdownState state = activity.countdown;
                int remaining = state.remainingMillis;
                CircleGraphView timerView = activity.timerView;
                if (timerView != null && timerView.parts != null && !timerView.parts.isEmpty()) {
                    ((Tally) timerView.parts.get(0)).count = state.totalMillis - remaining;
                    timerView.invalidate();
                }
                TextView countView = activity.countView;
                if (countView != null) {
                    countView.setText(String.valueOf((remaining + 999) / 1000));
                }
                if (remaining <= 0) {
                    activity.onAnswered(-1);
                }
                return;
            }
        }
    }
}
