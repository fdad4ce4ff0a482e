package util;

import quiz.QuizManager;

/** Access to the one shared QuizManager (QuizManager.lazyInstance) that holds the quiz options and state. */
public final class QuizHolder {

    private QuizHolder() {
    }

    public static QuizManager getInstance() {
        return (QuizManager) ((kotlin.Lazy) QuizManager.lazyInstance).getValue();
    }
}
