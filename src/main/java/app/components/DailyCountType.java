/*
 * Enum of daily-counted actions, with WordPron as its only constant; it supplies the key under
 * which DailyCountRecorder stores the count and QuotaManager reads it.
 */
package app.components;

import common.Checks;
import core.AppGlobals;
import enums.EnumEntries;

import java.util.Date;

public enum DailyCountType {
    WordPron;

    private static final EnumEntries $ENTRIES = AppGlobals.enumEntries(values());
    public static final DailyCountTypeCompanion Companion = new DailyCountTypeCompanion();

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getGetKeyWithToday() {
        String key = name();
        String format = Checks.formatDate(new Date());
        if (format == null) {
            format = "";
        }
        return com.umeng.commonsdk.a_2.l(key, "_", format);
    }

}
