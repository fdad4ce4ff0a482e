package rxschedulers;

import java.util.concurrent.TimeUnit;

import disposable.QueueBase;
import rx.SchedulerWorker;

/**
 * Hands out workers that run tasks (on a thread, a looper, ...).
 */
public abstract class Scheduler {

    public abstract SchedulerWorker createWorker();

    /** Runs the task after the delay on a worker of its own, which is disposed once the task ran. */
    public QueueBase scheduleDirect(final Runnable runnable, long delay, TimeUnit unit) {
        final SchedulerWorker worker = createWorker();
        worker.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } finally {
                    worker.dispose();
                }
            }
        }, delay, unit);
        return worker;
    }
}
