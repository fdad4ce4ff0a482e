package rx;

import rxschedulers.Scheduler;

/**
 * A scheduler (see Scheduler) that hands out its own kind of worker.
 */
public abstract class BaseScheduler extends Scheduler {
}
