package app.timing;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * How the last run of a TimeTicker job is stored, and how long a job waits before it runs again.
 */
public final class TickerSettings {
    /** Format of the stored time of the last run. */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private TickerSettings() {
    }

    /** The least number of minutes between two runs of a job. */
    public static long minIntervalMinutes(TimeTicker ticker) {
        switch (ticker) {
            case updateServerConfigs:
                return 60L;
            default:
                return 0L;
        }
    }
}
