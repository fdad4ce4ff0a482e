package text.config;

import java.text.CharacterIterator;

/**
 * Reads a CharacterIterator by code point: a high surrogate followed by a low surrogate is one
 * code point.
 */
public final class CodePointReader {

    private CodePointReader() {
    }

    /** The code point at the iterator's position, or DONE (0xFFFF) at the end; the position stays. */
    public static int read(CharacterIterator text) {
        char c = text.current();
        if (Character.isHighSurrogate(c)) {
            char low = text.next();
            text.previous();
            if (Character.isLowSurrogate(low)) {
                return Character.toCodePoint(c, low);
            }
        }
        return c;
    }

    /** Moves the iterator past the code point at its position and returns the next one. */
    public static int advance(CharacterIterator text) {
        int c = read(text);
        if (c > 0xffff) {
            text.next();
        }
        text.next();
        return read(text);
    }
}
