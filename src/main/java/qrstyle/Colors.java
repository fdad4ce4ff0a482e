package qrstyle;

import android.graphics.Color;

/** The colours of the dark and the light modules; black on white by default. */
public class Colors {
    public final int dark;
    public final int light;

    public Colors() {
        this(Color.BLACK, Color.WHITE);
    }

    public Colors(int dark, int light) {
        this.dark = dark;
        this.light = light;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Colors && ((Colors) other).dark == dark && ((Colors) other).light == light;
    }

    @Override
    public int hashCode() {
        return dark * 31 + light;
    }

    @Override
    public String toString() {
        return "Colors(dark=" + dark + ", light=" + light + ")";
    }
}
