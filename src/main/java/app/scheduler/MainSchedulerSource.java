package app.scheduler;

import android.os.Handler;
import android.os.Looper;

/**
 * The scheduler that runs work on the main thread's looper.
 */
public final class MainSchedulerSource {

    public static final HandlerScheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));

    private MainSchedulerSource() {
    }
}
