/*
 * Enum of the sound effects SoundPlayer loads and plays; the constructor ignores the int given to
 * each constant.
 */
package app.components;

import core.AppGlobals;
import enums.EnumEntries;

public enum SoundEffect {
    Correct(1),
    Wrong(2),
    Warning(3),
    Fanfare(4);

    private static final EnumEntries $ENTRIES = AppGlobals.enumEntries(values());

    private SoundEffect(int i) {
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
