package common;

import android.content.ServiceConnection;

/**
 * A connection to a bound service, as tracked by ConnectionTracker.
 */
public interface BindingConnection extends ServiceConnection {
}
