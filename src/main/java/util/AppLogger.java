package util;

import android.util.Log;

/** The app's debug log, under one tag. */
public final class AppLogger {
    public static final String TAG = "SpeedWord";

    private AppLogger() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
