/*
 * Builds a table, indexed by MistakeCategory ordinal, that turns five categories into case numbers
 * 1 to 5 for switch statements, while mistake_0 and mistake_All keep the default 0.
 */
package quiz;

// Maps MistakeCategory ordinals to switch case numbers
public abstract class CategoryOrdinalMap {
    public static final int[] $SwitchMap$quiz$MistakeCategory;

    static {
        // Sized from the live constant count, so every ordinal is a valid index.
        int[] ordinals = new int[MistakeCategory.values().length];
        // Each store sits in its own try so a constant missing at run time leaves only its own
        // slot at 0 instead of failing the whole table.
        try {
            ordinals[MistakeCategory.mistake_1_Only.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MistakeCategory.mistake_1_3.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MistakeCategory.mistake_3_5.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MistakeCategory.mistake_5_10.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MistakeCategory.mistake_10_Over.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quiz$MistakeCategory = ordinals;
    }
}
