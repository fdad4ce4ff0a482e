/*
 * Supplies one int property per code point. Mode 0 asks the CharProperties delegate for its type,
 * mode 1 reads ICU's Numeric_Type and any other mode Hangul_Syllable_Type. The one-argument
 * constructor selects mode 2 and passes 2 to IntProperty, while the other passes 1.
 */
package text.config;

import android.icu.lang.UCharacter;
import android.icu.lang.UProperty;

import property.IntProperty;

public final class CategoryTrieValue extends IntProperty {
    public final int mode;
    public final CharProperties trie;

    public CategoryTrieValue(CharProperties delegate, int mode) {
        super(delegate, 1);
        this.mode = mode;
        this.trie = delegate;
    }

    @Override
    public final int getValue(int i) {
        switch (this.mode) {
            case 0:
                return this.trie.getType(i);
            case 1: {
                return UCharacter.getIntPropertyValue(i, UProperty.NUMERIC_TYPE);
            }
            default: {
                return UCharacter.getIntPropertyValue(i, UProperty.HANGUL_SYLLABLE_TYPE);
            }
        }
    }

    public CategoryTrieValue(CharProperties delegate) {
        super(delegate, 2);
        this.mode = 2;
        this.trie = delegate;
    }
}
