package app.settings;

import app.menu.AboutLinkKind;
import app.util.enums.EnumEntryList;
import app.util.support.AppUtils;

public enum MemberSettingItem implements AboutLinkKind {
    Member,
    Favorite,
    Shared,
    DataBackup,
    DataRestore,
    RemindSwitch,
    RemindTime,
    Advice,
    Review,
    Share,
    AboutUs;

    /**
     * Built once from values(), so the list follows declaration order. Reordering the constants
     * reorders the entries.
     */
    private static final EnumEntryList ENTRIES = AppUtils.enumEntries(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
