package app.font.loader;

import android.os.Handler;
import android.os.Looper;

/**
 * Handlers whose messages are not held back by display sync barriers (API 28+).
 */
public final class NotificationCompatHelper {

    private NotificationCompatHelper() {
    }

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
