package app.settings;

import app.menu.AboutSectionType;
import app.util.enums.EnumEntryList;
import app.util.support.AppUtils;

public enum SettingTab implements AboutSectionType {
    Mine,
    Data,
    Remind,
    About;

    /**
     * Built once from values(), so reordering the tabs reorders the entries.
     */
    private static final EnumEntryList ENTRIES = AppUtils.enumEntries(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
