/* Stand-in for the Tencent COS Android SDK (not served by any registry): the members the app calls.
 * Objects are stored and fetched over HTTP at CosXmlSimpleService.endpoint() (the project's stub server). */
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One transfer. As in the SDK, the transfer starts on its own once created; the listeners set
 * right after creation (on the same thread turn) see every event.
 */
public abstract class COSXMLTask {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected final CosXmlSimpleService service;
    protected final String bucket;
    protected final String cosPath;
    private volatile TransferStateListener transferStateListener;
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;
    private volatile TransferState state = TransferState.WAITING;

    protected COSXMLTask(CosXmlSimpleService service, String bucket, String cosPath) {
        this.service = service;
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        this.transferStateListener = listener;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        this.resultListener = listener;
    }

    public TransferState getTaskState() {
        return state;
    }

    /** Starts the transfer once the creating code has set its listeners. */
    protected final void start() {
        new Handler(Looper.getMainLooper()).post(() -> EXECUTOR.execute(this::run));
    }

    private void run() {
        CosXmlRequest request = new CosXmlRequest(bucket, cosPath);
        changeState(TransferState.IN_PROGRESS);
        String url = service.getObjectUrl(bucket, cosPath);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                CosXmlResult result = transfer(connection);
                result.accessUrl = url;
                int code = connection.getResponseCode();
                if (code < 200 || code >= 300) {
                    throw new CosXmlServiceException(code, connection.getResponseMessage());
                }
                changeState(TransferState.COMPLETED);
                CosXmlResultListener listener = resultListener;
                if (listener != null) {
                    listener.onSuccess(request, result);
                }
            } finally {
                connection.disconnect();
            }
        } catch (CosXmlServiceException e) {
            fail(request, null, e);
        } catch (IOException e) {
            fail(request, new CosXmlClientException(-1, e.toString(), e), null);
        }
    }

    private void fail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
        changeState(TransferState.FAILED);
        CosXmlResultListener listener = resultListener;
        if (listener != null) {
            listener.onFail(request, clientException, serviceException);
        }
    }

    private void changeState(TransferState newState) {
        state = newState;
        TransferStateListener listener = transferStateListener;
        if (listener != null) {
            listener.onStateChanged(newState);
        }
    }

    protected final void progress(long complete, long target) {
        CosXmlProgressListener listener = progressListener;
        if (listener != null) {
            listener.onProgress(complete, target);
        }
    }

    /**
     * Does the request on the given connection; throws CosXmlServiceException for an answer that
     * is not a success.
     */
    protected abstract CosXmlResult transfer(HttpURLConnection connection) throws IOException, CosXmlServiceException;
}
