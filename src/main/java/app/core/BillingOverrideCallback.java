package app.core;

import android.os.Binder;
import android.os.Parcel;

import java.util.function.IntConsumer;

/**
 * Binder the billing-override service answers on: the first int of its one-way call is the override
 * result, which goes to the listener (0 means no override).
 */
public final class BillingOverrideCallback extends Binder {
    public final IntConsumer listener;

    public BillingOverrideCallback(IntConsumer listener) {
        this.listener = listener;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        listener.accept(data.readInt());
        return true;
    }
}
