package app.ui.util;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import quiz.QuizManager;

/** Helpers of the quiz screens: the shared QuizManager and Kotlin's half-open int range. */
public final class QuizHelper {

    private QuizHelper() {
    }

    public static QuizManager getQuizManager() {
        return (QuizManager) ((kotlin.Lazy) QuizManager.lazyInstance).getValue();
    }

    /** from until to: from, from + 1, ..., to - 1 (empty when to <= from). */
    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }
}
