package app.core;

import android.content.Context;
import android.util.Log;

import app.ipc.RemoteInterfaceProxy;

/**
 * The connection a billing-override request goes over: the app context (its package name goes with
 * each request) and, once bound, the proxy of the billing-override service. Failures are logged.
 */
public final class BillingOverrideClient {
    public final Context context;
    /** Null until the service is bound; a request then takes the failure path. */
    public RemoteInterfaceProxy service;

    public BillingOverrideClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Logs a failed request with its failure reason and the operation it was for. */
    public void reportFailure(int reason, int operation) {
        Log.w("BillingClientTesting", "Billing override request failed, reason " + reason + ", operation " + operation);
    }
}
