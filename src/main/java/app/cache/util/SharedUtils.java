package app.cache.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Shared helpers of the image cache: the hex digits and a Handler on the main thread.
 */
public final class SharedUtils {

    public static final char[] CHAR_TABLE = "0123456789abcdef".toCharArray();

    private static volatile Handler mainHandler;

    private SharedUtils() {
    }

    /** A Handler on the main looper, made on first use. */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (SharedUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
}
