package app.core;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import java.util.function.IntConsumer;

/**
 * Reconnects the billing client before a billing-override query. The public billing API has no
 * override, so once set-up finishes the listener is told 0 (no override); it is never left waiting.
 */
public final class BillingReconnectListener implements BillingClientStateListener {
    public final IntConsumer listener;

    public BillingReconnectListener(IntConsumer listener) {
        this.listener = listener;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        listener.accept(0);
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
