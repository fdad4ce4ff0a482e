/*
 * Hands a task to a listener on a supplied executor. Each onComplete call runs while holding this
 * dispatcher's lock, so callbacks from its dispatches never run at the same time.
 */
package app.task;

import app.util.Task;

import callbacks.CompletionListener;

import java.util.concurrent.Executor;

public final class TaskDispatcher {
    public final Executor executor;
    public final CompletionListener listener;
    public final Object lock = new Object();

    public TaskDispatcher(Executor executor, CompletionListener completionListener) {
        this.executor = executor;
        this.listener = completionListener;
    }

    public final void dispatch(Task task) {
        synchronized (this.lock) {
        }
        // The listener runs on a thread supplied by the executor, not on the thread that calls
        // dispatch.
        this.executor.execute(() -> {
            synchronized (this.lock) {
                this.listener.onComplete(task);
            }
        });
    }
}
