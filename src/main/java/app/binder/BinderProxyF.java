/*
 * Wraps an IBinder as a ServiceF by handing the target unchanged to BinderProxy.
 */
package app.binder;

import android.os.IBinder;

import app.collect2.BinderProxy;

public final class BinderProxyF extends BinderProxy implements ServiceF {
    public BinderProxyF(IBinder target) {
        super(target);
    }
}
