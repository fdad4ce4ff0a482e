package text.config;

import android.icu.lang.UCharacter;

/**
 * The platform's Unicode character data (android.icu), which the int-valued property readers of
 * this package are built over.
 */
public final class CharProperties {
    public static final CharProperties INSTANCE = new CharProperties();

    /** General category of code point c, as UCharacter.getType gives it. */
    public int getType(int c) {
        return UCharacter.getType(c);
    }
}
