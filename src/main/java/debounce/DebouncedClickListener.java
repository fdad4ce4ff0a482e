package debounce;

import android.os.SystemClock;
import android.view.View;

import functions.Callback;

/**
 * A click listener that passes a click on to the event only when the previous one is at least 600 ms ago, so a
 * double tap runs it once.
 */
public final class DebouncedClickListener implements View.OnClickListener {

    public static final long MIN_INTERVAL_MS = 600L;

    public final Callback event;
    private long lastClickTime;

    public DebouncedClickListener(Callback event) {
        this.event = event;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        event.invoke(view);
    }
}
