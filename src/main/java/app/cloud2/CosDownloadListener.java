/*
 * Receives the outcome of a COS download and schedules follow-up work by wrapping it in a
 * TaskRunnable and passing it to G_2.U. On failure, both exceptions and the ArchiveExtractTask go
 * into an ImportCallback. On success, the download result is printed, and the stored path and the
 * same task go into a MultiActionTask.
 */
package app.cloud2;

import com.android.billingclient.api.G_2;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLDownloadTask;

import app.cloud.ArchiveExtractTask;
import app.tabs.MultiActionTask;
import garranix.ImportCallback;
import tasks.TaskRunnable;

import intrinsics.KotlinIntrinsics;

public final class CosDownloadListener implements CosXmlResultListener {
    public final String path;
    public final ArchiveExtractTask callback;

    public CosDownloadListener(String path, ArchiveExtractTask archiveExtractTask) {
        this.path = path;
        this.callback = archiveExtractTask;
    }

    @Override
    public final void onFail(CosXmlRequest request, CosXmlClientException cosXmlClientException, CosXmlServiceException cosXmlServiceException) {
        KotlinIntrinsics.checkNotNullParameter(request, "request");
        // Either exception may be null. Both are forwarded unchanged, and the request null check
        // runs before anything is scheduled.
        G_2.U(new TaskRunnable(new ImportCallback(cosXmlClientException, cosXmlServiceException, this.callback, 5), 4));
    }

    @Override
    public final void onSuccess(CosXmlRequest request, CosXmlResult result) {
        KotlinIntrinsics.checkNotNullParameter(request, "request");
        KotlinIntrinsics.checkNotNullParameter(result, "result");
        ((COSXMLDownloadTask.COSXMLDownloadTaskResult) result).printResult();

        // Reached only after the result has been cast to a download-task result. Any other
        // CosXmlResult type throws ClassCastException before the follow-up is scheduled.
        G_2.U(new TaskRunnable(new MultiActionTask(path, 13, callback), 4));
    }
}
