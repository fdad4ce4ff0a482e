/*
 * Starts an upload of a local file through the client's cosXmlService with a default
 * TransferConfig, then attaches a state listener, a progress listener and a result listener to the
 * returned task. The method returns as soon as the listeners are set, and outcomes reach the
 * callers only through those listeners.
 */
package app.cloud;

import app.cloud2.CosStorageClient;

import transfer.TransferStateListener;

import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

import functions.Callback;
import functions.Function3;

import intrinsics.KotlinIntrinsics;

public abstract class CosUploader {

    public static final void uploadFile(CosStorageClient uploader, String filePath, String toName, Callback progressCallback, Function3 resultCallback) {
        KotlinIntrinsics.checkParameter(uploader, "<this>");
        KotlinIntrinsics.checkParameter(filePath, "filePath");
        KotlinIntrinsics.checkParameter(toName, "toName");

        TransferConfig transferConfig = new TransferConfig.Builder().build();
        TransferManager transferManager = new TransferManager(uploader.cosXmlService, transferConfig);

        // Objects always go under a fixed prefix, so toName "a.zip" becomes
        // "app_upload/bookData/a.zip". The same key goes to UploadResultListener, which hands it
        // back on success.
        String objectKey = "app_upload/bookData/".concat(toName);

        COSXMLTask uploadTask = transferManager.upload("examplebucket-1250000000", objectKey, filePath, null);
        uploadTask.setTransferStateListener(new TransferStateListener(8));
        // Kind 0 makes the adapter report percentages to progressCallback.
        uploadTask.setCosXmlProgressListener(new ProgressAdapter(progressCallback, 0));
        uploadTask.setCosXmlResultListener(new UploadResultListener(resultCallback, objectKey));
    }

}
