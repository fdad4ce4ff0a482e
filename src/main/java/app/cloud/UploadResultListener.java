/*
 * Receives the outcome of an upload started by CosUploader and passes it to the caller's Function3
 * in a MultiActionTask wrapped in a TaskRunnable handed to G_2.U. Variant 8 carries the object key
 * on success, and variant 9 carries the service exception on failure.
 */
package app.cloud;

import com.android.billingclient.api.G_2;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;

import tasks.TaskRunnable;

import app.tabs.MultiActionTask;

import functions.Function3;

import intrinsics.KotlinIntrinsics;

public final class UploadResultListener implements CosXmlResultListener {

    public final Function3 callback;
    /**
     * Object key of the upload, handed back to the callback on success.
     */
    public final String key;

    public UploadResultListener(Function3 callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
        KotlinIntrinsics.checkParameter(request, "request");
        // Only one exception is printed, and the client one takes precedence. Only
        // serviceException is forwarded, and it is null when the failure was client-side.
        if (clientException != null) {
            clientException.printStackTrace();
        } else if (serviceException != null) {
            serviceException.printStackTrace();
        }
        G_2.U(new TaskRunnable(new MultiActionTask(this.callback, 9, serviceException), 4));
    }


    @Override
    public final void onSuccess(CosXmlRequest request, CosXmlResult res) {
        KotlinIntrinsics.checkParameter(request, "request");
        KotlinIntrinsics.checkParameter(res, "result");

        ((COSXMLUploadTask.COSXMLUploadTaskResult) res).printResult();

        G_2.U(new TaskRunnable(new MultiActionTask(this.callback, 8, this.key), 4));

    }
}
