/*
 * Wraps one runnable run on a scheduler's thread pool, usable as either Runnable or Callable. The
 * disposed flag is shared by run, setFuture and dispose: run skips the runnable once disposed,
 * reports its errors to AppUtils.onError, then marks the task disposed and removes it from the
 * parent; dispose cancels the pool's future if it has arrived yet.
 */
package pooling;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.support.AppUtils;
import disposable.QueueBase;
import disposable.TaskContainer;

/**
 * A task submitted to a scheduler's thread pool: runs the runnable once (errors go to AppUtils.onError), and
 * disposing it cancels its future and takes it out of its parent container.
 */
public final class ScheduledTask implements Runnable, Callable<Object>, QueueBase {

    public final Runnable runnable;
    public final TaskContainer parent;
    private final AtomicBoolean disposed = new AtomicBoolean();
    private volatile Future<?> future;
    private volatile Thread runner;

    public ScheduledTask(Runnable runnable, TaskContainer parent) {
        this.runnable = runnable;
        this.parent = parent;
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void run() {
        runner = Thread.currentThread();
        try {
            if (!disposed.get()) {
                runnable.run();
            }
        } catch (Throwable e) {
            AppUtils.onError(e);
        } finally {
            runner = null;
            // compareAndSet lets only one of run and dispose delete the task from the parent.
            if (parent != null && disposed.compareAndSet(false, true)) {
                parent.delete(this);
            }
        }
    }

    public void setFuture(Future<?> f) {
        future = f;
        if (disposed.get()) {
            // Covers dispose coming before the pool returns the future; interrupting is skipped
            // when the task's own thread cancels it.
            f.cancel(runner != Thread.currentThread());
        }
    }

    @Override
    public void dispose() {
        if (disposed.compareAndSet(false, true)) {
            Future<?> f = future;
            if (f != null) {
                f.cancel(runner != Thread.currentThread());
            }
            if (parent != null) {
                parent.delete(this);
            }
        }
    }

    public boolean isDisposed() {
        return disposed.get();
    }
}
