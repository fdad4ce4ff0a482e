/*
 * Supplies an ICU property value per code point, chosen by mode. The one-argument constructor
 * fixes mode 0 and passes 2 to IntProperty, while the other forwards its own argument.
 */
package text.config;

import android.icu.lang.UCharacter;
import android.icu.lang.UProperty;
import android.icu.lang.UScript;
import property.IntProperty;

public final class CodePointPropertyValue extends IntProperty {
    public final int mode;

    public CodePointPropertyValue(CharProperties delegate, int rangeStart, int mode) {
        super(delegate, rangeStart);
        this.mode = mode;
    }

    @Override
    public final int getValue(int i) {
        int result = 0;
        switch (this.mode) {
            case 0: {
                // Only mode 0 checks the range 0 to 0x10FFFF, throwing with the decimal code point
                // as its message, so -1 gives "-1". The other modes hand the value to ICU
                // unchanged.
                if (i < 0 || i > 1114111) {
                    throw new IllegalArgumentException(Integer.toString(i));
                }
                // The Script property (UScript codes).
                return UScript.getScript(i);
            }
            case 1: {
                // Modes 1-3 read the layout properties: Indic_Positional_Category,
                // Indic_Syllabic_Category and Vertical_Orientation.
                return UCharacter.getIntPropertyValue(i, UProperty.INDIC_POSITIONAL_CATEGORY);
            }
            case 2: {
                return UCharacter.getIntPropertyValue(i, UProperty.INDIC_SYLLABIC_CATEGORY);
            }
            // Every mode above 2 lands here.
            default: {
                return UCharacter.getIntPropertyValue(i, UProperty.VERTICAL_ORIENTATION);
            }
        }
    }

    public CodePointPropertyValue(CharProperties delegate) {
        super(delegate, 2);
        this.mode = 0;
    }
}
