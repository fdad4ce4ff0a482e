/*
 * Enumerates the two quiz modes, quiz and spell, with integer codes 0 and 1 that getValue returns.
 */
package quiz;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QuizMode {

    quiz(0),
    spell(1);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    final private int value;

    QuizMode(int v) {
        this.value = v;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
