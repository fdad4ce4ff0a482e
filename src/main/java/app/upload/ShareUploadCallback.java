package app.upload;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import functions.Function3;

/**
 * Result of uploading a shared book's word pictures (word_images.zip) to COS, called with
 * (success, object key or null, message): the local zip is deleted either way, then callback
 * (success, message) reports the end of the share. onlineBookId names the shared book's remote
 * folder and imageDir the zipped picture folder.
 */
public final class ShareUploadCallback implements Function3 {
    public final int onlineBookId;
    public final Function2 callback;
    public final String imageDir;
    public final String zipPath;

    public ShareUploadCallback(int onlineBookId, Function2 callback, String imageDir, String zipPath) {
        this.onlineBookId = onlineBookId;
        this.callback = callback;
        this.imageDir = imageDir;
        this.zipPath = zipPath;
    }

    @Override
    public Object invoke(Object success, Object key, Object message) {
        new File(zipPath).delete();
        callback.invoke(success, message);
        return Unit.INSTANCE;
    }
}
