/*
 * Receives the outcome of a COS download and routes it into an ArchiveExtractTask by wrapping the
 * work in a TaskRunnable passed to G_2.U. A failure wraps the client and service exceptions in an
 * ImportCallback, and a success wraps the downloaded object key in a MultiActionTask.
 */
package app.cloud;

import com.android.billingclient.api.G_2;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLDownloadTask;

import tasks.TaskRunnable;

import app.tabs.MultiActionTask;

import garranix.ImportCallback;

import intrinsics.KotlinIntrinsics;

public final class DownloadResultListener implements CosXmlResultListener {


    public final String objectKey;
    public final ArchiveExtractTask task;


    public DownloadResultListener(String objectKey, ArchiveExtractTask task) {
        this.objectKey = objectKey;
        this.task = task;
    }

    @Override
    public final void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
        KotlinIntrinsics.checkParameter(request, "request");
        G_2.U(new TaskRunnable(new ImportCallback(clientException, serviceException, task, 2), 4));
    }

    /**
     * res is cast to COSXMLDownloadTaskResult to print it, so a result of another type throws
     * ClassCastException and the task is never scheduled.
     */
    @Override
    public final void onSuccess(CosXmlRequest request, CosXmlResult res) {
        KotlinIntrinsics.checkParameter(request, "request");
        KotlinIntrinsics.checkParameter(res, "result");

        ((COSXMLDownloadTask.COSXMLDownloadTaskResult) res).printResult();

        G_2.U(new TaskRunnable(new MultiActionTask(this.objectKey, 7, task), 4));
    }
}
