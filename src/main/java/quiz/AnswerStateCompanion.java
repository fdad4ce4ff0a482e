package quiz;

/**
 * The companion object of AnswerState (AnswerState.Companion); no call site uses a member of it.
 */
public final class AnswerStateCompanion {
}
