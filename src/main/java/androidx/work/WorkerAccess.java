package androidx.work;

import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Gives code outside androidx.work the result future of a Worker (package-private in the library),
 * so a task running doWork can complete it the way Worker.startWork does.
 */
public final class WorkerAccess {

    private WorkerAccess() {
    }

    public static SettableFuture<ListenableWorker.Result> future(Worker worker) {
        return worker.mFuture;
    }
}
