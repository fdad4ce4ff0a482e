/*
 * Wraps binding to and unbinding from services. bind first refuses a target package marked
 * stopped. It then binds through the executor variant on API 29 and later when an executor is
 * given, and through plain bindService otherwise. unbind ignores the exceptions unbindService can
 * raise, such as for a connection that is not bound.
 */
package connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import common.BindingConnection;

import app.layout.compat.CompatHelper;

import app.util.support.ServiceHolder;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();

    public final void unbind(Context context, BindingConnection serviceConnection) {
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
        }
    }

    public final boolean bind(Context context, String str, Intent intent, BindingConnection serviceConnection, Executor executor) {
        boolean bound;
        ComponentName component = intent.getComponent();
        // Only intents with an explicit component get the stopped check. A package that cannot be
        // found is not rejected here, and binding is still attempted.
        if (component != null) {
            "com.google.android.gms".equals(component.getPackageName());
            try {
                // Refuse to bind to a package that is in the stopped state
                if ((ServiceHolder.getService(context).appContext.getPackageManager().getApplicationInfo(component.getPackageName(), 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        if (executor == null) {
            executor = null;
        }
        // Returns what the bind call reports; false means the service could not be bound.
        bound = Build.VERSION.SDK_INT >= 29 && executor != null ? CompatHelper.bindServiceWithExecutor(context, intent, executor, serviceConnection) : context.bindService(intent, serviceConnection, 4225);
        return bound;
    }
}
