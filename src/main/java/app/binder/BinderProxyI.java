/*
 * Wraps an IBinder as a ServiceI by handing the target unchanged to BinderProxy.
 */
package app.binder;

import android.os.IBinder;

import app.collect2.BinderProxy;

public final class BinderProxyI extends BinderProxy implements ServiceI {
    public BinderProxyI(IBinder target) {
        super(target);
    }
}
