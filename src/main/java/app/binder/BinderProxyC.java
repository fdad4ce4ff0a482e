/*
 * Wraps an IBinder as a ServiceC by handing the target unchanged to BinderProxy.
 */
package app.binder;

import android.os.IBinder;

import app.collect2.BinderProxy;

public final class BinderProxyC extends BinderProxy implements ServiceC {
    public BinderProxyC(IBinder target) {
        super(target);
    }
}
