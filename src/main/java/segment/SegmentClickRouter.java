package segment;

import app.components.QuotaManager;
import app.components.TranslationSettings;

import com.ou.speedword.root.test.start.TestStartActivity;
import com.sevenheaven.segmentcontrol.SegmentControl;

import com.ou.speedword.root.test.ScrollPanelBinding;

import quiz.QuestionOrder;
import quiz.QuizManager;
import quiz.ShakeState;
import quiz.SpeedLevel;

import util.QuizHolder;

/**
 * Segment clicks of the test start screen (kind 4): the clicked control writes its option into the
 * shared QuizManager (or the settings for the sound-effect control), then the screen refreshes the
 * other controls. Index order follows the labels set in TestStartActivity.onCreate.
 */
public final class SegmentClickRouter implements SegmentControl.OnSegmentControlClickListener {
    private static final int[] QUESTION_LIMITS = {10000, 10, 20, 50, 100};

    public final TestStartActivity activity;
    public final int kind;
    public final SegmentControl control;

    public SegmentClickRouter(TestStartActivity activity, int kind, SegmentControl control) {
        this.activity = activity;
        this.kind = kind;
        this.control = control;
    }

    @Override
    public final void onSegmentControlClick(int index) {
        ScrollPanelBinding binding = activity.binding;
        QuizManager manager = QuizHolder.getInstance();
        if (control == binding.listView) {
            manager.shakeState = ShakeState.values()[index];
            // The word state narrows the words, so they are filtered again before the refresh.
            activity.loadFilteredWords();
        } else if (control == binding.actionTwo) {
            manager.questionLimit = QUESTION_LIMITS[index];
        } else if (control == binding.summaryView) {
            manager.speed = SpeedLevel.values()[index];
        } else if (control == binding.badgeView) {
            manager.order = QuestionOrder.values()[index];
        } else if (control == binding.iconView) {
            boolean showHint = index == 0;
            // The hint is a member option: others are sent to the membership screen and the
            // control goes back to off.
            if (showHint && !QuotaManager.isMember()) {
                com.bumptech.glide.d_2.R(activity);
                activity.updateSegments(null);
                return;
            }
            manager.showHint = showHint;
        } else if (control == binding.captionView) {
            TranslationSettings settings = (TranslationSettings) ((kotlin.Lazy) TranslationSettings.instance).getValue();
            settings.seOn = index == 0;
            settings.save();
        }
        activity.updateSegments(control);
    }
}
