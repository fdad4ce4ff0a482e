package quizui;

/** Choices of the choice-test pause overlay. */
public interface PauseCallback {
    /** Continue the test where it stopped. */
    void onContinue();

    /** Leave the test. */
    void onQuit();
}
