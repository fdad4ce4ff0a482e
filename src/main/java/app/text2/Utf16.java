package app.text2;

/**
 * UTF-16 surrogate tests on a code unit given as int (-1 for "no unit" is neither).
 */
public final class Utf16 {

    private Utf16() {
    }

    public static boolean isHighSurrogate(int c) {
        return c >= 0xD800 && c <= 0xDBFF;
    }

    public static boolean isLowSurrogate(int c) {
        return c >= 0xDC00 && c <= 0xDFFF;
    }
}
