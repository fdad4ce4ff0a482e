/*
 * Client-side counterpart to a binder stub, holding the remote IBinder and its descriptor. A
 * caller gets a request from newRequestParcel, which writes the interface token first so that the
 * receiving enforceInterface passes. The caller then appends arguments and passes the parcel to
 * transact or transactChecked, which behave identically. The call is synchronous and returns the
 * reply, which the caller must recycle, while the request is always recycled here.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteInterfaceProxy implements IInterface {
    public final int kind;
    public final IBinder remote;
    public final String descriptor;

    public RemoteInterfaceProxy(IBinder iBinder, String str, int n) {
        this.kind = n;
        this.remote = iBinder;
        this.descriptor = str;
    }

    public Parcel transact(Parcel parcel, int n) throws RemoteException {
        Parcel parcel2 = Parcel.obtain();
        try {
            // Flag 0 makes this a blocking two-way call that waits for the reply.
            this.remote.transact(n, parcel, parcel2, 0);
            // readException rethrows an exception written by the remote side, so a reply is
            // returned only after a successful call.
            parcel2.readException();
            return parcel2;
        }
        catch (RuntimeException runtimeException) {
            // The reply is recycled only on a runtime failure; on success, ownership passes to the
            // caller.
            parcel2.recycle();
            throw runtimeException;
        }
        finally {
            // The request parcel is recycled on every exit path, so the caller must not touch it
            // after this call.
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        switch (this.kind) {
            case 1: {
                return this.remote;
            }
        }
        return this.remote;
    }

    public Parcel newRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    public Parcel transactChecked(Parcel parcel, int n) throws RemoteException {
        Parcel parcel2 = Parcel.obtain();
        try {
            this.remote.transact(n, parcel, parcel2, 0);
            parcel2.readException();
            return parcel2;
        }
        catch (RuntimeException runtimeException) {
            parcel2.recycle();
            throw runtimeException;
        }
        finally {
            parcel.recycle();
        }
    }
}
