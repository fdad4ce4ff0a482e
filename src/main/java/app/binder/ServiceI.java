package app.binder;

import android.os.IInterface;

/**
 * A binder interface of a bound service, reached through BinderProxyI (remote) or BinderStubI (local).
 */
public interface ServiceI extends IInterface {
}
