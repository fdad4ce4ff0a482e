/*
 * Holds one colour int for the area behind the code, compared by value.
 */
package qrstyle;

import android.graphics.Color;

/** What fills the drawable's bounds behind the code; white by default. */
public class Background {
    public final int color;

    public Background() {
        this(Color.WHITE);
    }

    public Background(int color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Background && ((Background) other).color == color;
    }

    @Override
    public int hashCode() {
        // The colour itself serves as the hash, which agrees with equals comparing only that
        // field.
        return color;
    }

    @Override
    public String toString() {
        return "Background(color=" + color + ")";
    }
}
