/*
 * Tests a code point against a property mask with UnicodeText.hasProperty and compares the result
 * with expected; the constructors fill kind, mask and expected in different ways, and toString
 * uses kind to choose a debug form.
 */
package app.core;

import app.text2.CodePointMatcher;
import app.text2.DebugFormatter;

import text.unicode.UnicodeText;

public final class RangeMatcher implements CodePointMatcher {
    public final int kind;
    public int mask;
    public int expected;

    public RangeMatcher(byte b, int kind) {
        this.kind = kind;
    }

    @Override
    public boolean matches(int ch) {
        return UnicodeText.hasProperty(ch, mask) == expected;
    }

    public RangeMatcher(int mask, int expected, int kind) {
        this.kind = kind;
        this.mask = mask;
        this.expected = expected;
    }

    public RangeMatcher() {
        kind = 6;
        mask = -1;
        expected = 0;
    }

    public RangeMatcher(int mask) {
        kind = 3;
        this.mask = mask;
        if (mask <= 0) {
            throw new AssertionError("fMatch must have a positive value");
        }
        // Buckets the mask into expected: 100 gives 2, 150 gives 3, 200 gives 4, 300 gives 5 and
        // 600 gives 6.
        expected = mask < 128 ? 2 : mask < 192 ? 3 : mask < 256 ? 4 : mask < 512 ? 5 : 6;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 4:
                return DebugFormatter.describe(this);
            default:
                return super.toString();
        }
    }
}
