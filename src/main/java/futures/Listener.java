package futures;

import java.util.concurrent.Executor;

/**
 * A task to run on an executor once a future is done, in the future's stack of listeners.
 */
public final class Listener {

    public final Runnable task;
    public final Executor executor;
    public Listener next;

    public Listener(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
