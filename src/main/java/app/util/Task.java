package app.util;

import app.task.CompletionQueue;

/**
 * The result of some work, completed at most once: with an exception (or a result), under lock.
 * listener holds the dispatchers told on completion.
 */
public final class Task {
    public final int kind;
    public final Object lock = new Object();
    public boolean done;
    public Exception exception;
    public Object result;
    public final CompletionQueue listener = new CompletionQueue();

    public Task(int kind) {
        this.kind = kind;
    }
}
