package pooling;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Makes the threads of a scheduler's pool: named prefix-N, with the given priority, daemon or not.
 */
public final class ThreadFactory implements java.util.concurrent.ThreadFactory {

    public final String prefix;
    public final int priority;
    public final boolean daemon;
    private final AtomicLong count = new AtomicLong();

    public ThreadFactory(String prefix, int priority, boolean daemon) {
        this.prefix = prefix;
        this.priority = priority;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, prefix + '-' + count.incrementAndGet());
        thread.setPriority(priority);
        thread.setDaemon(daemon);
        return thread;
    }
}
