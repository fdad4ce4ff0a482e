/*
 * Returns every ConfigFlag constant as a list, in declaration order.
 */
package app.config;

import app.util.collect.ListUtils;

import java.util.List;

public final class FlagList {
    /**
     * The array is written out by hand and matches values() one for one. A constant added to
     * ConfigFlag appears here only if it is also added to this array. ConfigFlag.Companion holds
     * an instance of this class, but this method is static and needs no instance.
     */
    public static List<ConfigFlag> allFlags() {
        return ListUtils.listOf(new ConfigFlag[]{ConfigFlag.BookOnline_Download_is_ON, ConfigFlag.BookOnline_Publish_is_ON, ConfigFlag.Android_BookOnline_Download_Sub_Cns_is_ON, ConfigFlag.Android_BookOnline_Publish_Sub_Cns_is_ON, ConfigFlag.Android_SubscribePrice_is_Show_PriceTip, ConfigFlag.Android_HwMember_Show_ConsumablePriceAsMonths_is_ON, ConfigFlag.Android_HwMember_Show_ConsumablePriceButtons_is_ON, ConfigFlag.Android_WxMember_Show_PriceButtons_MoreThan1Year_is_ON, ConfigFlag.Android_HwMember_Show_1YearPriceButton_is_ON, ConfigFlag.Android_Member_Show_2YearPriceButton_is_ON, ConfigFlag.Android_Member_Show_3YearPriceButton_is_ON, ConfigFlag.Android_Member_Show_5YearPriceButton_is_ON, ConfigFlag.Android_Member_PriceTag_BestValue_is_ON, ConfigFlag.Android_Member_PriceTag_RecommendSkuNo, ConfigFlag.Android_Member_PriceTag_RecommendTextType, ConfigFlag.N_P_maxBookCount, ConfigFlag.N_P_maxWordCountPerBook, ConfigFlag.N_P_maxWordPronCountDaily, ConfigFlag.CosAuditCheckForSignup_is_ON, ConfigFlag.CosAuditCheckForLogin_is_ON});
    }
}
