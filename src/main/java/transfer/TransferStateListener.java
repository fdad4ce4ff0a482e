package transfer;

import android.util.Log;

import com.tencent.cos.xml.transfer.TransferState;

/**
 * Logs the state changes of a COS transfer; kind tells which transfer it watches (8: shared book
 * pictures upload).
 */
public final class TransferStateListener implements com.tencent.cos.xml.transfer.TransferStateListener {
    public final int kind;

    public TransferStateListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(TransferState state) {
        Log.d("CosTransfer", "transfer " + this.kind + " state: " + state);
    }
}
