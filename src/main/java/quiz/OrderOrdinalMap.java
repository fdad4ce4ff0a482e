/*
 * Builds a table, indexed by QuestionOrder ordinal, that maps serialNo to case 1 and random to
 * case 2.
 */
package quiz;

// Maps QuestionOrder ordinals to switch case numbers
public abstract class OrderOrdinalMap {
    public static final int[] $SwitchMap$quiz$QuestionOrder;

    static {
        int[] ordinals = new int[QuestionOrder.values().length];
        // Separate try blocks keep one missing constant from blanking the other slot.
        try {
            ordinals[QuestionOrder.serialNo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[QuestionOrder.random.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$quiz$QuestionOrder = ordinals;
    }
}
