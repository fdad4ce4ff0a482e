package strings;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * String lookups and splitting, as Kotlin's kotlin.text functions.
 */
public final class Strings {

    private Strings() {
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    /** The text split at each of the delimiters. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
