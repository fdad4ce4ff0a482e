/*
 * Wraps a Runnable so it can be posted to a Handler and cancelled as a disposable; errors thrown
 * by the task go to AppUtils.onError.
 */
package app.scheduler;

import disposable.QueueBase;

import android.os.Handler;

import app.util.support.AppUtils;

public final class HandlerRunnable implements Runnable, QueueBase
{

    public final Handler handler;

    public final Runnable runnable;

    @Override
    public final void dispose()
    {
        // Removes only pending posts of this wrapper, so other callbacks on the same Handler keep
        // running.
        handler.removeCallbacks( this );
    }

    @Override
    public final void run()
    {

        // Catching here keeps a failing task from propagating out of run on the Handler's thread.
        try
        {
            runnable.run();
        }
        catch( Throwable e )
        {
            AppUtils.onError( e );
        }
    }

    public HandlerRunnable( Handler handler, Runnable runnable )
    {
        this.handler = handler;
        this.runnable = runnable;
    }

}
