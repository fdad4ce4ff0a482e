/*
 * Worker with two modes fixed by the constructor: kind 0 posts delayed messages to a Handler, kind
 * 1 runs tasks on its own single-thread scheduled executor. Both share the volatile disposed flag,
 * checked before scheduling so a disposed worker hands back EmptyDisposable.INSTANCE. Disposal
 * cancels pending Handler messages tagged with this worker in kind 0, and shuts the executor down
 * once in kind 1.
 */
package app.scheduler;

import pooling.ThreadFactory;
import pooling.ScheduledTask;
import pooling.PoolRegistry;

import disposable.QueueBase;
import disposable.TaskContainer;

import disposables.EmptyDisposable;

import actions.ScheduledAction;

import app.util.support.AppUtils;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rx.SchedulerWorker;

public class PooledScheduler extends SchedulerWorker
{

    // 0: posts to a Handler, 1: runs on a single-thread scheduled executor
    public final int kind;

    /**
     * A Handler when kind is 0 and a ScheduledExecutorService when kind is 1; every cast below
     * depends on that pairing.
     */
    public final Object handle;

    /**
     * Volatile so a dispose call on one thread is seen by schedule calls on another.
     */
    public volatile boolean disposed;

    public PooledScheduler( ThreadFactory threadFactory )
    {
        boolean flag = PoolRegistry.purgeEnabled;
        ScheduledExecutorService scheduledThreadPoolExecutor = Executors.newScheduledThreadPool( 1, threadFactory );
        // When PoolRegistry.purgeEnabled is set and the executor is a ScheduledThreadPoolExecutor,
        // it is recorded in PoolRegistry.pools under itself as key.
        if( PoolRegistry.purgeEnabled && ( scheduledThreadPoolExecutor instanceof ScheduledThreadPoolExecutor ) )
        {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor2 = ( ScheduledThreadPoolExecutor )scheduledThreadPoolExecutor;
            PoolRegistry.pools.put( scheduledThreadPoolExecutor2, scheduledThreadPoolExecutor );
        }
        handle = scheduledThreadPoolExecutor;
        this.kind = 1;
    }

    @Override
    public final void dispose()
    {
        // Kind 0 marks disposed and removes every callback and message whose token is this worker;
        // kind 1 shuts its executor down only the first time.
        switch( kind )
        {
            case 0:
                disposed = true;
                ( ( Handler )handle ).removeCallbacksAndMessages( this );
                break;
            default:
                if( !disposed )
                {
                    disposed = true;
                    ( ( ScheduledExecutorService )handle ).shutdownNow();
                }
        }
    }

    @Override
    public final QueueBase schedule( Runnable runnable, long j, TimeUnit timeUnit )
    {
        switch( kind )
        {
            case 0:
                if( timeUnit == null ) throw new NullPointerException( "unit == null" );
                QueueBase jVar = EmptyDisposable.INSTANCE;
                if( !disposed )
                {
                    HandlerRunnable hVar = new HandlerRunnable( ( Handler )handle, runnable );
                    // The message carries the wrapper as its callback and this worker as obj,
                    // which is the token dispose uses with removeCallbacksAndMessages.
                    Message obtain = Message.obtain( ( Handler )handle, ( Runnable )hVar );
                    obtain.obj = this;
                    ( ( Handler )handle ).sendMessageDelayed( obtain, timeUnit.toMillis( j ) );
                    // disposal may have happened while the message was being posted
                    if( this.disposed ) { ( ( Handler )handle ).removeCallbacks( hVar ); }
                    else { jVar = hVar; }
                }
                return jVar;
            default:
                // Kind 1 goes straight to scheduleActual with no parent container.
                if( disposed ) return EmptyDisposable.INSTANCE;
                return scheduleActual( runnable, j, timeUnit, ( TaskContainer )null );
        }
    }

    @Override
    public void scheduleNow( ScheduledAction action )
    {
        // Kind 1 schedules with delay 0 and a null unit; scheduleActual then takes the submit
        // path, so the null unit is never read. Other kinds use the base behaviour.
        switch( kind )
        {
            case 1:
                schedule( action, 0, ( TimeUnit )null );
                break;
            default:
                super.scheduleNow( action );
        }
    }

    /**
     * Wraps the runnable in a ScheduledTask, adds it to parent when one is given, and submits it
     * to the executor; the task is returned even when it was not submitted.
     */
    public ScheduledTask scheduleActual( Runnable runnable, long j, TimeUnit timeUnit, TaskContainer parent )
    {
        ScheduledTask task = new ScheduledTask( runnable, parent );
        // If parent.add returns false the task is never submitted.
        if( ( parent == null ) || ( parent.add( task ) ) )
        {
            ScheduledExecutorService scheduledExecutorService = ( ScheduledExecutorService )handle;
            try
            {
                // A delay of 0 or less submits immediately, and a positive delay uses schedule
                // with the given unit, for example 500 with MILLISECONDS; the resulting Future is
                // stored on the task.
                task.setFuture( j <= 0 ? scheduledExecutorService.submit( ( Callable )task ) : scheduledExecutorService.schedule( ( Callable )task, j, timeUnit ) );
            }
            catch( RejectedExecutionException rejectedException )
            {
                // On rejection the task is taken back out of its parent and the exception goes to
                // AppUtils.onError instead of the caller.
                if( parent != null ) parent.remove( task );
                AppUtils.onError( rejectedException );
            }
        }
        return task;
    }

    public PooledScheduler( Handler handler )
    {
        super();
        this.handle = handler;
        this.kind = 0;
    }

}
