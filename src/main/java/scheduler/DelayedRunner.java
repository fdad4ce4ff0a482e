/*
 * Keeps one delayed flushTask on a Handler, along with the task to run and flags for whether a run
 * is scheduled; schedule posts that same flushTask, and cancel removes it.
 */
package scheduler;

import android.os.Handler;

import events.MessageEvent;

public final class DelayedRunner {
    public final Handler handler;
    public int delayMillis = 0;
    public Runnable currentTask;
    public boolean running = false;
    public boolean pending = false;
    public boolean dirty = false;

    public DelayedRunner() {
        // new Handler() binds to the creating thread's looper, so the runner must be built on a
        // thread that has one.
        handler = new Handler();
        currentTask = flushTask;
    }

    public DelayedRunner(int delayMillis) {
        this.delayMillis = delayMillis;
        handler = new Handler();
        currentTask = flushTask;
    }

    /**
     * Each call posts another flushTask without removing an earlier one, so two calls before it
     * fires queue two runs.
     */
    public void schedule(Runnable task) {
        currentTask = task;
        running = true;
        handler.postDelayed(flushTask, delayMillis);
        pending = false;
        dirty = false;
    }

    public void scheduleDirty(Runnable task) {
        schedule(task);
        dirty = true;
    }

    /**
     * removeCallbacks drops every queued flushTask at once.
     */
    public void cancel() {
        handler.removeCallbacks(flushTask);
        running = false;
        pending = false;
        dirty = false;
    }

    /**
     * Field initializers run before the constructor bodies, so flushTask already exists when the
     * constructors copy it into currentTask.
     */
    public final MessageEvent flushTask = new MessageEvent(7, this);
}
