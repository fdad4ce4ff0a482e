package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared background pool that runs work handed off from a thread nested too deeply. */
public final class ExecutorHolder {
    public static final ExecutorHolder executor = new ExecutorHolder(Executors.newCachedThreadPool());

    public final ExecutorService pool;

    public ExecutorHolder(ExecutorService pool) {
        this.pool = pool;
    }
}
