/*
 * Defines three speed levels, each carrying a float: slow 10, normal 8 and fast 5, so a faster
 * level holds the smaller number.
 */
package quiz;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SpeedLevel {
    slow(10.0f),
    normal(8.0f),
    fast(5.0f);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    final private float value;

    /* Constructor for enum SpeedLevel */
    SpeedLevel(float v) {
        this.value = v;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final float getValue() {
        return value;
    }
}
