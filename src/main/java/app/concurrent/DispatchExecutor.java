/*
 * Executor whose behaviour is fixed by kind at construction, with delegate holding the matching
 * target. Kinds 0, 2 and 3 post tasks to a Handler. Kind 1 runs tasks inline on the calling thread
 * up to a nesting limit, tracked by a per-thread depth counter. Any other kind submits each task
 * to an ExecutorService wrapped in a PriorityRunnable. If delegate's type does not match the kind,
 * the cast in execute throws ClassCastException.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import app.executor.ExecutorHolder;
import app.ipc.WxAuthHandler;
import app.task.PriorityRunnable;
import app.util.CopyToBooksBinding;

import com.github.kittinunf.fuel.android.util.AndroidEnvironment;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DispatchExecutor implements Executor {
    /**
     * Selects both the dispatch path and the type that delegate must have.
     */
    public final int kind;
    public Object delegate;

    public DispatchExecutor(int i, Object obj) {
        kind = i;
        delegate = obj;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0:
                ((Handler) ((CopyToBooksBinding) delegate).handler).post(runnable);
                break;
            case 1:
                ThreadLocal threadLocal = (ThreadLocal) delegate;
                Integer current = (Integer) threadLocal.get();
                // The depth is 1 for the first call on a thread and rises each time a running task
                // calls execute again. The 16th nested call goes to the pool instead.
                Integer valueOf = Integer.valueOf((current == null ? 0 : current.intValue()) + 1);
                threadLocal.set(valueOf);
                try {
                    // Run inline while the nesting depth is small, otherwise hand off to the pool
                    if (valueOf.intValue() <= 15) {
                        runnable.run();
                    } else {
                        ExecutorHolder.executor.pool.execute(runnable);
                    }
                } finally {
                    // Decrements even when the task throws, so an exception cannot leave the depth
                    // high and push later tasks onto the pool.
                    releaseDepth();
                }
                break;
            case 2:
                ((WxAuthHandler) delegate).post(runnable);
                break;
            case 3:
                ((AndroidEnvironment) delegate).getHandler().post(runnable);
                break;
            default:
                ((ExecutorService) delegate).execute(new PriorityRunnable(runnable, 0));
                break;
        }
    }

    /**
     * When the depth returns to zero, the ThreadLocal entry is removed instead of storing 0, so
     * idle threads keep no value.
     */
    public final void releaseDepth() {
        ThreadLocal threadLocal = (ThreadLocal) delegate;
        Integer current = (Integer) threadLocal.get();
        Integer valueOf = Integer.valueOf((current == null ? 0 : current.intValue()) - 1);
        if (valueOf.intValue() == 0) {
            threadLocal.remove();
        } else {
            threadLocal.set(valueOf);
        }
    }

    /**
     * Only kind 2 builds its own delegate, a WxAuthHandler on the main looper. Other kinds leave
     * delegate null, and it must be assigned before execute is called.
     */
    public DispatchExecutor(int i) {
        kind = i;
        switch (i) {
            case 2:
                WxAuthHandler handler = new WxAuthHandler(Looper.getMainLooper(), 2, false);
                Looper.getMainLooper();
                delegate = handler;
                return;
            default:
                return;
        }
    }
}
