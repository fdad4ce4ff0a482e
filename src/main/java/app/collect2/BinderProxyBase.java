package app.collect2;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The client side of a binder interface: holds the remote binder that calls go to.
 */
public class BinderProxyBase implements IInterface {

    public final IBinder remote;

    public BinderProxyBase(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
