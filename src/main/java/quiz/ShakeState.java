/*
 * Lists three shake states, all, still and wrang, with getEntries returning them in declaration
 * order.
 */
package quiz;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShakeState {
    all,
    still,
    wrang;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
