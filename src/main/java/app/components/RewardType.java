/*
 * Enum of the two reward sources whose stored counts EncourageStore reads; each constant supplies
 * a dated preferences key and a reward amount from RewardTables.
 */
package app.components;

import common.Checks;
import core.AppGlobals;
import enums.EnumEntries;
import kotlin.NoWhenBranchMatchedException;

import java.util.Date;
import java.util.NoSuchElementException;

public enum RewardType {
    WordPronRewardAd,
    WordPronShareApp;

    private static final EnumEntries $ENTRIES = AppGlobals.enumEntries(values());
    public static final RewardTypeCompanion Companion = new RewardTypeCompanion();

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getRewardCount() {
        // The switch map turns the ordinal into 1 or 2: WordPronRewardAd gives adRewardSteps[0] =
        // 10 and WordPronShareApp gives shareRewardSteps[0] = 30. An unmapped 0 throws
        // NoWhenBranchMatchedException.
        int i = RewardTypeSwitchMap.$EnumSwitchMapping$0[ordinal()];
        if (i == 1) {
            Integer[] steps = RewardTables.adRewardSteps;
            if (steps.length == 0) {
                throw new NoSuchElementException("Array is empty.");
            }
            return steps[0].intValue();
        }
        if (i == 2) {
            Integer[] steps = RewardTables.shareRewardSteps;
            if (steps.length == 0) {
                throw new NoSuchElementException("Array is empty.");
            }
            return steps[0].intValue();
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The key is built from the constant name, "_" and today's formatted date, using an empty date
     * when formatting gives null.
     */
    public final String getGetKeyWithToday() {
        String key = name();
        String date = Checks.formatDate(new Date());
        if (date == null) {
            date = "";
        }
        return com.umeng.commonsdk.a_2.l(key, "_", date);
    }

}
