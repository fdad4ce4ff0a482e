/*
 * Runs font-support loading in two steps. Mode 0 creates a one-thread pool and resubmits the task
 * as mode 1. Any other mode calls FontSupport.load with an executor that runs posted work inline,
 * so the load and its results stay on the pool thread.
 */
package app.font.loader;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class InitTask implements Runnable {
    public final Context context;
    public final int mode;

    public InitTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // With zero core threads and zero keep-alive, the pool starts one thread for the
                // queued task and lets that thread end once it is idle.
                Executor pool = new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                Context context2 = this.context;
                pool.execute(new InitTask(context2, 1));
                return;
            default:
                FontSupport.load(this.context, new SwitchExecutor(0), FontSupport.DEFAULT_LISTENER, false);
                return;
        }
    }
}
