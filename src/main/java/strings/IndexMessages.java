package strings;

/**
 * Joins message parts (null parts read "null"), and interpolates between table values.
 */
public final class IndexMessages {

    private IndexMessages() {
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String format(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    /** label1 + value1 + label2 + value2, e.g. "index: 3, size: 2". */
    public static String format(int value1, String label1, int value2, String label2) {
        return label1 + value1 + label2 + value2;
    }

    /** from + fraction * (to - start): the point at fraction between two neighbouring table values. */
    public static float interpolate(float to, float start, float fraction, float from) {
        return from + fraction * (to - start);
    }
}
