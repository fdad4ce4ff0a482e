package app.binder;

import android.os.IInterface;

/**
 * A binder interface of a bound service, reached through BinderProxyC (remote) or BinderStubC (local).
 */
public interface ServiceC extends IInterface {
}
