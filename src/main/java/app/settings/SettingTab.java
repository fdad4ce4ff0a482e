/*
 * Declares four AboutSectionType constants and builds their entries list once from values(), which
 * getEntries returns.
 */
package app.settings;

import app.menu.AboutSectionType;
import enums.EnumEntriesList;
import app.util.support.AppUtils;

public enum SettingTab implements AboutSectionType {
    Mine,
    Data,
    Remind,
    About;

    private static final EnumEntriesList ENTRIES = AppUtils.enumEntries(values());

    public static EnumEntriesList getEntries() {
        return ENTRIES;
    }
}
