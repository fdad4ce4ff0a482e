/*
 * A Binder base class that registers itself as the local implementation of an interface descriptor
 * and sends incoming transactions down a path picked by mode. Codes above
 * IBinder.LAST_CALL_TRANSACTION go to the Binder superclass. Other codes first have their
 * interface token checked. Mode 3 then hands them to onVerifyTransact and mode 1 to
 * onCustomTransact, while any other mode leaves everything to Binder.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    public final int mode;

    public BinderStub(String string, int n) {
        // attachInterface makes queryLocalInterface return this object for the descriptor, so
        // callers in the same process get it directly without marshalling.
        this.attachInterface((IInterface)this, string);
        this.mode = n;
    }

    @Override
    public IBinder asBinder() {
        switch (this.mode) {
            case 1: {
                return this;
            }
        }
        return this;
    }

    public boolean onCustomTransact(int n, Parcel parcel, Parcel parcel2) {
        return false;
    }

    @Override
    public boolean onTransact(int n, Parcel parcel, Parcel parcel2, int n2) throws RemoteException {
        switch (this.mode) {
            default: {
                return super.onTransact(n, parcel, parcel2, n2);
            }
            case 3: {
                boolean bl = false;
                // 16777215 is IBinder.LAST_CALL_TRANSACTION, so larger codes are system
                // transactions that Binder itself understands.
                if (n > 16777215) {
                    bl = super.onTransact(n, parcel, parcel2, n2);
                } else {
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from this descriptor, so the subclass hook never reads arguments sent for
                    // another interface.
                    parcel.enforceInterface(this.getInterfaceDescriptor());
                }
                // In mode 3, onVerifyTransact also runs for system codes that Binder declined, not
                // only for user codes.
                return bl ? true : this.onVerifyTransact(parcel, n);
            }
            // Mode 1 leaves the switch and runs the block below.
            case 1: 
        }
        if (n > 16777215) {
            if (super.onTransact(n, parcel, parcel2, n2)) return true;
        } else {
            parcel.enforceInterface(this.getInterfaceDescriptor());
        }
        return this.onCustomTransact(n, parcel, parcel2);
    }

    public abstract boolean onVerifyTransact(Parcel parcel, int code);
}
