/*
 * Static string helpers. Most delegate to Kotlin's StringsKt with case-sensitive matching, while
 * trimTrailingSlash, lastIndex and regionMatchesImpl work on the characters directly.
 */
package strings;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * String helpers, as Kotlin's kotlin.text functions.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        // Empty text counts as blank.
        return StringsKt.isBlank(text);
    }

    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.indexOf(text, c, 0, false) >= 0;
    }

    /** The path without its trailing '/' characters. */
    public static String trimTrailingSlash(String path) {
        // Example: "a/b//" stops at end 3 and gives "a/b"; "///" gives the empty string.
        int end = path.length();
        while (end > 0 && path.charAt(end - 1) == '/') {
            end--;
        }
        return path.substring(0, end);
    }

    /** The first character; the text must not be empty. */
    public static char firstChar(CharSequence text) {
        // Kotlin's first throws NoSuchElementException on empty text.
        return StringsKt.first(text);
    }

    public static int lastIndex(CharSequence text) {
        // -1 for empty text.
        return text.length() - 1;
    }

    /** The index of other in text from startIndex on (case-sensitive), or -1. */
    public static int indexOf(CharSequence text, String other, int startIndex, int mask) {
        return StringsKt.indexOf(text, other, startIndex, false);
    }

    public static boolean regionMatchesImpl(CharSequence text, int thisOffset, CharSequence other, int otherOffset,
            int length, boolean ignoreCase) {
        // Negative offsets and any range that runs past either end are rejected before any
        // character is read, so charAt stays in bounds. Example: text length 5, thisOffset 3,
        // length 3 fails since 3 > 5 - 3.
        if (otherOffset < 0 || thisOffset < 0 || thisOffset > text.length() - length
                || otherOffset > other.length() - length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char a = text.charAt(thisOffset + i);
            char b = other.charAt(otherOffset + i);
            // With ignoreCase, two characters match if they are equal after upper-casing or after
            // lower-casing; both are checked because some letters' case mappings are not
            // symmetric.
            if (a != b && !(ignoreCase && (Character.toUpperCase(a) == Character.toUpperCase(b)
                    || Character.toLowerCase(a) == Character.toLowerCase(b)))) {
                return false;
            }
        }
        return true;
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        // Limit 0 means no limit on the number of parts, and empty parts are kept.
        return StringsKt.split(text, delimiters, false, 0);
    }
}
