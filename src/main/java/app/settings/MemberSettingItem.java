/*
 * Declares eleven AboutLinkKind constants in a fixed order and builds their entries list once from
 * values() at class initialization, so getEntries returns the same instance on every call.
 */
package app.settings;

import app.section.AboutLinkKind;
import enums.EnumEntriesList;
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

    private static final EnumEntriesList ENTRIES = AppUtils.enumEntries(values());

    public static EnumEntriesList getEntries() {
        return ENTRIES;
    }
}
