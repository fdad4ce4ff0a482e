package app.tasks;

import android.graphics.Typeface;

/**
 * Told when a font that was requested asynchronously has been loaded, or why it could not be.
 */
public interface TaskListener {

    void onTypefaceRetrieved(Typeface typeface);

    /** The font could not be retrieved; reason is the font request's failure code. */
    void onResult(int reason);
}
