package strings;

import kotlin.text.StringsKt;

/** String replacement as Kotlin's String.replace(oldValue, newValue). */
public final class ReplaceUtils {

    private ReplaceUtils() {
    }

    /** Every occurrence of oldValue replaced by newValue, case-sensitive. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
