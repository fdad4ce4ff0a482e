package app.text2;

/**
 * Reads UTF-16 code units and joins surrogate pairs into code points.
 */
public abstract class CodePointReader implements Cloneable {
    public abstract int readNext();

    public abstract int readPrevious();

    public abstract int getPosition();

    public abstract void setPosition(int pos);

    /**
     * Returns one code point when a high surrogate is followed by a low one. An unpaired surrogate
     * comes back as the single unit, and -1 passes through unchanged.
     */
    public final int nextCodePoint() {
        int c1 = readNext();
        if (Utf16.isHighSurrogate(c1)) {
            int c2 = readNext();
            if (Utf16.isLowSurrogate(c2)) {
                return Character.toCodePoint((char) c1, (char) c2);
            }
            // Step back over the unit that did not complete the pair.
            if (c2 != -1) {
                readPrevious();
            }
        }
        return c1;
    }

    /**
     * Mirror of nextCodePoint reading backwards: a low surrogate preceded by a high one yields the
     * joined code point.
     */
    public final int previousCodePoint() {
        int c2 = readPrevious();
        if (Utf16.isLowSurrogate(c2)) {
            int c1 = readPrevious();
            if (Utf16.isHighSurrogate(c1)) {
                return Character.toCodePoint((char) c1, (char) c2);
            }
            // Step forward over the unit that did not complete the pair.
            if (c1 != -1) {
                readNext();
            }
        }
        return c2;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
