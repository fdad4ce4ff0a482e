/*
 * Splits a number pattern, read from a start index, into the prefix and suffix around its digit
 * body and stores them in the given settings. The body runs from the first to the last character
 * found in BODY_CHARS. The negative prefix and suffix come from the text after ';', or are made
 * from the positive ones when there is none.
 */
package pattern;

/** Parses number patterns such as "#,##0.00 ¤;(#,##0.00 ¤)" into prefixes and suffixes. */
public final class PatternParser {
    private static final String BODY_CHARS = "#0123456789@,.";

    private PatternParser() {
    }

    /** Parses pattern from index start on into settings, replacing what settings held. */
    public static void parseInto(String pattern, PatternSettings settings, int start) {
        String text = pattern.substring(start);
        int divider = text.indexOf(';');
        String positive = divider < 0 ? text : text.substring(0, divider);
        settings.pattern = text;
        // For "#,##0.00 ¤", first is 0 and last is 7, giving prefix "" and suffix " ¤". The
        // negative "(#,##0.00 ¤)" gives "(" and " ¤)".
        int first = firstBodyIndex(positive);
        int last = lastBodyIndex(positive);
        settings.hasBody = first >= 0;
        // With no body character, the whole subpattern becomes the prefix and the suffix is empty.
        settings.positivePrefix = first >= 0 ? positive.substring(0, first) : positive;
        settings.positiveSuffix = first >= 0 ? positive.substring(last + 1) : "";
        settings.hasNegative = divider >= 0;
        if (divider >= 0) {
            String negative = text.substring(divider + 1);
            int negFirst = firstBodyIndex(negative);
            int negLast = lastBodyIndex(negative);
            settings.negativePrefix = negFirst >= 0 ? negative.substring(0, negFirst) : negative;
            settings.negativeSuffix = negFirst >= 0 ? negative.substring(negLast + 1) : "";
        } else {
            // Without a negative subpattern a minus sign goes before the positive prefix.
            settings.negativePrefix = "-" + settings.positivePrefix;
            settings.negativeSuffix = settings.positiveSuffix;
        }
    }

    private static int firstBodyIndex(String subpattern) {
        for (int i = 0; i < subpattern.length(); i++) {
            if (BODY_CHARS.indexOf(subpattern.charAt(i)) >= 0) {
                return i;
            }
        }
        return -1;
    }

    private static int lastBodyIndex(String subpattern) {
        for (int i = subpattern.length() - 1; i >= 0; i--) {
            if (BODY_CHARS.indexOf(subpattern.charAt(i)) >= 0) {
                return i;
            }
        }
        return -1;
    }
}
