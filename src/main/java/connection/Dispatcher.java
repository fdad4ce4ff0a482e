package connection;

import com.google.android.gms.common.api.Api;

/**
 * Stand-in for the per-API connection handler of the Google API manager (library internal): it owns
 * one API client and delivers its queued calls once the client is connected.
 */
public abstract class Dispatcher {

    public final Api.Client client;

    protected Dispatcher(Api.Client client) {
        this.client = client;
    }

    /** Delivers the queued calls to the connected client. */
    public abstract void dispatch();
}
