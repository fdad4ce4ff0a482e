/*
 * Lists the two question orderings; QuizManager.selectWords branches on their ordinals 0 and 1.
 */
package quiz;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QuestionOrder {
    serialNo,
    random;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
