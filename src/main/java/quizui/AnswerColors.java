package quizui;

import android.graphics.Color;

/** Text colours of the choice-test option buttons. */
public final class AnswerColors {
    public static final int normal = Color.rgb(0x33, 0x33, 0x33);
    public static final int correct = Color.rgb(0x2E, 0xA0, 0x43);
    public static final int wrong = Color.rgb(0xE5, 0x39, 0x35);

    private AnswerColors() {
    }
}
