package study;

import android.widget.Button;

import app.components.TranslationSettings;
import app.coverage.AgentController;
import app.util.support.AppUtils;

import cardinfo.CardInfoListener;

import com.ou.speedword.root.study.StudyCardActivity;

/**
 * Listener of the study-card screen's cards and settings popup: a changed setting is saved and
 * applied to the activity (random order and loop rebuild the pager; auto play starts with the roll
 * button unless it runs, and stops with the card state reset).
 */
public class StudyCardListener implements CardInfoListener {
    public final StudyCardActivity activity;

    public StudyCardListener(StudyCardActivity activity) {
        this.activity = activity;
    }

    private static TranslationSettings settings() {
        return AppUtils.getTranslationSettings();
    }

    @Override
    public void onAutoAudioChanged(boolean on) {
        TranslationSettings settings = settings();
        settings.autoPronounce = on;
        settings.save();
    }

    @Override
    public void onAutoPlayChanged(boolean on) {
        if (on) {
            if (!activity.cardRevealed)
                ((Button) activity.binding.buttons.handler).performClick();
        } else {
            activity.resetCardState();
        }
    }

    @Override
    public void onRandomChanged(boolean on) {
        TranslationSettings settings = settings();
        settings.random = on;
        settings.save();
        activity.setupPager();
    }

    @Override
    public void onLoopChanged(boolean on) {
        TranslationSettings settings = settings();
        settings.repeat = on;
        settings.save();
        activity.setupPager();
    }

    @Override
    public void onIntervalChanged(int seconds) {
        TranslationSettings settings = settings();
        settings.rollInterval = seconds;
        settings.save();
    }
}
