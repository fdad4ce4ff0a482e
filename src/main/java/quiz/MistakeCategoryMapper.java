/*
 * Turns a raw mistake count into its MistakeCategory bucket by testing the ranges in rising order.
 */
package quiz;

public final class MistakeCategoryMapper {

    public static MistakeCategory categoryOf(int n) {

        if (n == 0)
            return MistakeCategory.mistake_0;

        if (n == 1)
            return MistakeCategory.mistake_1_Only;

        if (2 <= n && n < 4)
            return MistakeCategory.mistake_1_3;

        if (4 <= n && n < 6)
            return MistakeCategory.mistake_3_5;

        // Worked cases: 3 gives mistake_1_3, 5 gives mistake_3_5, 10 gives mistake_5_10, and 11 or
        // any negative count gives mistake_10_Over, so mistake_All is never returned.
        return (6 <= n && n < 11)
                ? MistakeCategory.mistake_5_10
                : MistakeCategory.mistake_10_Over;
    }
}
