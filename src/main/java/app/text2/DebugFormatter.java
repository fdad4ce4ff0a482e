package app.text2;

import app.core.RangeMatcher;

/**
 * Describes text matchers for logs and debugging.
 */
public final class DebugFormatter {

    private DebugFormatter() {
    }

    /** The matcher's property mask and the value it expects, e.g. "RangeMatcher[mask=0x1f, expected=2]". */
    public static String describe(RangeMatcher matcher) {
        return "RangeMatcher[mask=0x" + Integer.toHexString(matcher.mask) + ", expected=" + matcher.expected + "]";
    }
}
