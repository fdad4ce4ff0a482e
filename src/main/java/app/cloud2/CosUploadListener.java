/*
 * Receives the outcome of a COS upload, prints whichever exception or result applies, and
 * schedules a MultiActionTask through G_2.U. Both paths pass the UserDataSync that was supplied at
 * construction, so the follow-up work can reach the code that records the uploaded object's
 * address. The listener keeps no state beyond its two constructor values.
 */
package app.cloud2;

import com.android.billingclient.api.G_2;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;

import app.tabs.MultiActionTask;
import tasks.TaskRunnable;

import intrinsics.KotlinIntrinsics;

public final class CosUploadListener implements CosXmlResultListener {
    public final UserDataSync updater;
    public final String objectKey;

    public CosUploadListener(UserDataSync userDataSync, String objectKey) {
        this.updater = userDataSync;
        this.objectKey = objectKey;
    }

    @Override
    public final void onFail(CosXmlRequest request, CosXmlClientException cosXmlClientException, CosXmlServiceException cosXmlServiceException) {
        KotlinIntrinsics.checkNotNullParameter(request, "request");
        // The client exception is checked first, so when both exceptions are non-null only its
        // stack trace is printed.
        if (cosXmlClientException != null) {
            cosXmlClientException.printStackTrace();
        } else if (cosXmlServiceException != null) {
            cosXmlServiceException.printStackTrace();
        }

        // Only the service exception is forwarded. For a purely client-side failure, the task
        // receives null here.
        G_2.U(new TaskRunnable(new MultiActionTask(updater, 15, cosXmlServiceException), 4));
    }

    @Override
    public final void onSuccess(CosXmlRequest request, CosXmlResult result) {
        KotlinIntrinsics.checkNotNullParameter(request, "request");
        KotlinIntrinsics.checkNotNullParameter(result, "result");
        ((COSXMLUploadTask.COSXMLUploadTaskResult) result).printResult();

        // The object key given at construction is passed together with the updater, so the
        // follow-up refers to the uploaded object.
        G_2.U(new TaskRunnable(new MultiActionTask(updater, 14, objectKey), 4));
    }
}
