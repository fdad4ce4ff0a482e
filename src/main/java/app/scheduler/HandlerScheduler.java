/*
 * Scheduler whose workers post work to one Handler; each createWorker call returns a new kind-0
 * PooledScheduler on that Handler.
 */
package app.scheduler;

import android.os.Handler;

import rx.SchedulerWorker;

import rx.BaseScheduler;

public final class HandlerScheduler extends BaseScheduler
{

    public final Handler handler;

    @Override
    public final SchedulerWorker createWorker()
    {
        return new PooledScheduler( handler );
    }

    public HandlerScheduler( Handler handler )
    {
        this.handler = handler;
    }

}
