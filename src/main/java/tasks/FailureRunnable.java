package tasks;

import app.tasks.TaskListener;

/**
 * Tells a font listener that its request failed, with the failure code (run on the listener's
 * executor). kind tells which request kind failed; 1 is a font request.
 */
public final class FailureRunnable implements Runnable {
    public final int reason;
    public final int kind;
    public final TaskListener listener;

    public FailureRunnable(int reason, int kind, TaskListener listener) {
        this.reason = reason;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onResult(reason);
    }
}
