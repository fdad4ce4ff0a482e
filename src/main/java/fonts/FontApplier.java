package fonts;

import android.graphics.Typeface;

/** Takes a font once it has been loaded. */
public interface FontApplier {
    void applyFont(Typeface typeface);
}
