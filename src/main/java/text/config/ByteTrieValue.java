/*
 * Supplies a canonical combining class for each code point from ICU, chosen by mode: 0 gives the
 * code point's own class, 1 the lead class of its canonical decomposition, and any other value the
 * trail class.
 */
package text.config;

import android.icu.lang.UCharacter;
import android.icu.lang.UProperty;

public final class ByteTrieValue extends TrieValueBase {
    public final int mode;

    public ByteTrieValue(CharProperties delegate, int rangeStart, int mode) {
        super(delegate, rangeStart);
        this.mode = mode;
    }

    @Override
    public final int getValue(int i) {
        switch (this.mode) {
            case 0: {
                return UCharacter.getCombiningClass(i);
            }
            case 1: {
                return UCharacter.getIntPropertyValue(i, UProperty.LEAD_CANONICAL_COMBINING_CLASS);
            }
            default: {
                return UCharacter.getIntPropertyValue(i, UProperty.TRAIL_CANONICAL_COMBINING_CLASS);
            }
        }
    }
}
