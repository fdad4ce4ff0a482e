package app.context;

import android.content.Context;

/** Holds a context for something made later (such as a cache directory). */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
