package transfer;

import android.util.Log;

import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

/**
 * Logs the state changes of a cloud storage transfer: kind 11 a download of the user's backup,
 * kind 12 the upload of it.
 */
public final class TransferStateLogger implements TransferStateListener {
    public final int kind;

    public TransferStateLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void onStateChanged(TransferState state) {
        Log.d(kind == 11 ? "CosDownload" : "CosUpload", "transfer state: " + state);
    }
}
