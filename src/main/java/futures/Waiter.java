package futures;

/**
 * A thread waiting for a future's result, in the future's stack of waiters.
 */
public final class Waiter {

    public volatile Thread thread;
    public volatile Waiter next;

    public Waiter() {
        this.thread = Thread.currentThread();
    }
}
