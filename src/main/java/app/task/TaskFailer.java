/*
 * Marks its own task as failed with a non-null exception, and only the first call takes effect
 * because the check runs under the task's lock. The task's listener is notified after the lock is
 * released.
 */
package app.task;

import app.util.Task;

import com.bumptech.glide.util.Preconditions;

public final class TaskFailer {
    public final Task task = new Task(2);

    public final void fail(Exception exc) {
        Task task = this.task;
        Preconditions.checkNotNull(exc, "Exception must not be null");
        synchronized (task.lock) {
            if (task.done) {
                return;
            }
            task.done = true;
            task.exception = exc;
        }
        task.listener.flush(task);
    }
}
