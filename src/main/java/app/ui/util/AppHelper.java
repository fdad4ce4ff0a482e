package app.ui.util;

import android.view.SoundEffectConstants;
import android.view.View;

import quiz.QuizManager;

/**
 * Small helpers for click handlers: the click sound of a view, and the running quiz.
 */
public final class AppHelper {
    private AppHelper() {
    }

    /** Plays the system click sound for view (if the user has touch sounds on). */
    public static void playEffect(View view) {
        view.playSoundEffect(SoundEffectConstants.CLICK);
    }

    public static QuizManager quizManager() {
        return QuizHelper.getQuizManager();
    }
}
