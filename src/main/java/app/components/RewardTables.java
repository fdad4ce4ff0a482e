/*
 * Two fixed reward step tables; RewardType.getRewardCount reads only their first entries, 10 and
 * 30.
 */
package app.components;

import app.util.collect.ArrayUtils;

public abstract class RewardTables {
    public static Integer[] adRewardSteps = ArrayUtils.asArray(new Integer[]{10, 10, 10, 10, 10, 10, 10,
            10, 10, 10, 20, 20, 20, 30, 30, 50, 80, 90, 100});
    public static Integer[] shareRewardSteps = ArrayUtils.asArray(new Integer[]{30, 30, 30, 30, 30, 30, 30,
            30, 30, 30, 40, 50, 50, 60, 70, 80, 90, 100});
}
