/*
 * Names the settings that ServerConfig looks up by exact constant name in its map of server
 * values. Each setting has a fallback integer, given by getDefaultValue, that applies when the map
 * has no entry for it.
 */
package app.config;

import app.errors.UnmatchedCaseException;

import enums.EnumEntriesList;

import app.util.support.AppUtils;

public enum ConfigFlag {
    BookOnline_Download_is_ON,
    BookOnline_Publish_is_ON,
    Android_BookOnline_Download_Sub_Cns_is_ON,
    Android_BookOnline_Publish_Sub_Cns_is_ON,
    Android_SubscribePrice_is_Show_PriceTip,
    Android_HwMember_Show_ConsumablePriceAsMonths_is_ON,
    Android_HwMember_Show_ConsumablePriceButtons_is_ON,
    Android_WxMember_Show_PriceButtons_MoreThan1Year_is_ON,
    Android_HwMember_Show_1YearPriceButton_is_ON,
    Android_Member_Show_2YearPriceButton_is_ON,
    Android_Member_Show_3YearPriceButton_is_ON,
    Android_Member_Show_5YearPriceButton_is_ON,
    Android_Member_PriceTag_BestValue_is_ON,
    Android_Member_PriceTag_RecommendSkuNo,
    Android_Member_PriceTag_RecommendTextType,
    N_P_maxBookCount,
    N_P_maxWordCountPerBook,
    N_P_maxWordPronCountDaily,
    CosAuditCheckForSignup_is_ON,
    CosAuditCheckForLogin_is_ON;

    private static final EnumEntriesList entries = AppUtils.enumEntries(values());
    public static final FlagList Companion = new FlagList();

    /**
     * Defaults are chosen by ordinal, so reordering or inserting constants shifts the values
     * below. Ordinals 0-12, 14, 18 and 19 give 1; ordinals 13 and 15 give 3; ordinal 16 gives 500;
     * ordinal 17 gives 50. The twenty constants fill ordinals 0-19, so the exception branch is
     * reached only if a constant is added without its own case.
     */
    public final int getDefaultValue() {
        switch (ordinal()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                return 1;
            case 13:
                return 3;
            case 14:
                return 1;
            case 15:
                return 3;
            case 16:
                return 500;
            case 17:
                return 50;
            case 18:
            case 19:
                return 1;
            default:
                throw new UnmatchedCaseException(4);
        }
    }

    public static EnumEntriesList getEntries() {
        return entries;
    }
}
