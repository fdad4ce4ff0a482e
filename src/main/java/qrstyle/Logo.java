package qrstyle;

import android.graphics.drawable.Drawable;

/** A picture drawn in the middle of the code, size a fraction of the code's width; none by default. */
public class Logo {
    public final Drawable drawable;
    public final float size;

    public Logo() {
        this(null, 0.2f);
    }

    public Logo(Drawable drawable, float size) {
        this.drawable = drawable;
        this.size = size;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Logo && ((Logo) other).drawable == drawable && ((Logo) other).size == size;
    }

    @Override
    public int hashCode() {
        return (drawable != null ? drawable.hashCode() : 0) * 31 + Float.floatToIntBits(size);
    }

    @Override
    public String toString() {
        return "Logo(drawable=" + drawable + ", size=" + size + ")";
    }
}
