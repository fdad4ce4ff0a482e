package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

/**
 * Stand-in for Google datatransport runtime internals: at start-up every transport context that
 * still holds events in repository is handed to dispatcher for an upload.
 */
public final class SchedulingTask {
    public final Object repository;
    public final WorkScheduler dispatcher;

    public SchedulingTask(Object repository, WorkScheduler dispatcher) {
        this.repository = repository;
        this.dispatcher = dispatcher;
    }
}
