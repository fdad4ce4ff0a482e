package enums;

/**
 * The values of an enum kept as int constants 1..count, in declaration order.
 */
public final class EnumValues {

    private EnumValues() {
    }

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
