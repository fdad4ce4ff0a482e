package tasks;

import kotlin.jvm.functions.Function1;

/**
 * Hands a transfer's progress, in percent, to its callback on the thread that runs it. The kind
 * (2 to 5) tells which transfer reported it; every callback is a one-argument function.
 */
public final class ProgressMessage implements Runnable {
    public final int percent;
    public final int kind;
    public final Function1 callback;

    public ProgressMessage(int percent, int kind, Function1 callback) {
        this.percent = percent;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (this.callback != null) {
            this.callback.invoke(Integer.valueOf(this.percent));
        }
    }
}
