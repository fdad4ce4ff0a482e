package rx;

import java.util.concurrent.TimeUnit;

import actions.ScheduledAction;
import disposable.QueueBase;

/**
 * Runs work, one task after the other, for a scheduler; disposing it cancels what is still pending.
 */
public abstract class SchedulerWorker implements QueueBase {

    /** Runs the task after the delay; the result cancels it. */
    public abstract QueueBase schedule(Runnable runnable, long delay, TimeUnit unit);

    /** Runs the action without delay. */
    public void scheduleNow(ScheduledAction action) {
        schedule(action, 0L, TimeUnit.NANOSECONDS);
    }
}
