package app.binder;

import android.os.IInterface;

/**
 * A binder interface of a bound service, reached through BinderProxyF (remote) or BinderStubF (local).
 */
public interface ServiceF extends IInterface {
}
