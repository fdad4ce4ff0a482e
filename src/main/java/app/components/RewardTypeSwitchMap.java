/*
 * Maps each RewardType ordinal to the case number used by getRewardCount.
 */
package app.components;

public abstract class RewardTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[RewardType.values().length];
        // A constant absent at run time raises NoSuchFieldError, which is caught so that its slot
        // stays 0.
        try {
            mapping[RewardType.WordPronRewardAd.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RewardType.WordPronShareApp.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
