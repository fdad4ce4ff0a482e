/*
 * Holds one HandlerScheduler read from MainSchedulerSource.scheduler at class initialization. A
 * null value or any other throwable there is thrown as whatever Errors.propagate returns, so the
 * class fails to initialize.
 */
package app.scheduler;

import errors.Errors;

public abstract class SchedulerHolder
{

    public static final HandlerScheduler scheduler;

    static
    {
        HandlerScheduler scheduler2;
        try
        {
            scheduler2 = MainSchedulerSource.scheduler;
            if( scheduler2 == null ) throw new NullPointerException( "Scheduler Callable returned null" );
        }
        catch( Throwable e )
        {
            throw Errors.propagate( e );
        }
        scheduler = scheduler2;
    }

}
