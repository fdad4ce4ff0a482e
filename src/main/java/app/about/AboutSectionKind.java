/*
 * Defines the single section kind, Data, whose name also serves as the key when the section's
 * adapter is registered.
 */
package app.about;

import app.menu.AboutSectionType;

public enum AboutSectionKind implements AboutSectionType {
    Data;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
