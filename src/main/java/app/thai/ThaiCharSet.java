/*
 * Exposes a replaceable UnicodeSet as a WordMatcher. contains tests membership, and skipChars
 * advances over a run of member code points without adding any breaks. addChar grows the set by
 * installing a new set rather than changing the old one.
 */
package app.thai;

import android.icu.text.UnicodeSet;

import text.config.CodePointReader;

import text.unicode.UnicodeText;

import java.text.CharacterIterator;

public final class ThaiCharSet implements WordMatcher {
    /**
     * Replaced, never mutated, by addChar; readers load it once into a local and use that
     * snapshot.
     */
    public volatile UnicodeSet charSet;

    @Override
    public boolean contains(int chr) {
        return this.charSet.contains(chr);
    }

    @Override
    public int skipChars(CharacterIterator text, int endPos, BreakList foundBreaks, boolean cpBreaks) {
        UnicodeSet currentSet = this.charSet;
        // Stops at endPos or at the first non-member, leaving the iterator there; the method
        // always returns 0.
        for (int chr = CodePointReader.read(text); text.getIndex() < endPos && currentSet.contains(chr); chr = CodePointReader.read(text)) {
            CodePointReader.advance(text);
        }
        return 0;
    }

    // Widens the set by every character sharing this code point's property value
    public void addChar(int chr) {
        UnicodeSet oldSet = this.charSet;
        if (!oldSet.contains(chr)) {
            int charClass = UnicodeText.hasProperty(chr, 4106);
            UnicodeSet newSet = new UnicodeSet();
            // The new set is fully filled before the volatile assignment, so readers never see it
            // partly populated.
            newSet.applyIntPropertyValue(4106, charClass);
            newSet.addAll(oldSet);
            this.charSet = newSet;
        }
    }
}
