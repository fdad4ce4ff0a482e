/*
 * Enumerates three answer states, none, correct and wrong, each fixed to an integer code from 0 to
 * 2 that getValue returns.
 */
package quiz;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnswerState {
    none(0),
    correct(1),
    wrong(2);

    public static final AnswerStateCompanion Companion = new AnswerStateCompanion();
    /**
     * Built once from values(), so getEntries hands back the same list, in declaration order, on
     * every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    final private int value;

    AnswerState(int v) {
        this.value = v;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
