package app.task;

import java.util.ArrayDeque;

import app.util.Task;

/**
 * The dispatchers waiting for a task to complete. flush hands the completed task to each of them
 * once, in the order they were added; dispatchers added later wait for the next flush.
 */
public final class CompletionQueue {
    private final Object lock = new Object();
    private ArrayDeque<TaskDispatcher> pending;
    private boolean flushing;

    public void add(TaskDispatcher dispatcher) {
        synchronized (lock) {
            if (pending == null) {
                pending = new ArrayDeque<>();
            }
            pending.add(dispatcher);
        }
    }

    public void flush(Task task) {
        synchronized (lock) {
            if (pending == null || flushing) {
                return;
            }
            flushing = true;
        }
        while (true) {
            TaskDispatcher next;
            synchronized (lock) {
                next = pending.poll();
                if (next == null) {
                    flushing = false;
                    return;
                }
            }
            next.dispatch(task);
        }
    }
}
