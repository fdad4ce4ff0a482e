/* Stand-in for the Tencent COS Android SDK (not served by any registry): the members the app calls.
 * Objects are stored and fetched over HTTP at CosXmlSimpleService.endpoint() (the project's stub server). */
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class COSXMLDownloadTask extends COSXMLTask {
    private final String saveDir;
    private final String saveName;

    COSXMLDownloadTask(CosXmlSimpleService service, String bucket, String cosPath, String saveDir, String saveName) {
        super(service, bucket, cosPath);
        this.saveDir = saveDir;
        this.saveName = saveName;
    }

    @Override
    protected CosXmlResult transfer(HttpURLConnection connection) throws IOException, CosXmlServiceException {
        // Fetches the object with one plain unsigned GET, unlike the COS SDK, which signs each
        // request with the credentials it holds.
        connection.setRequestMethod("GET");
        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) {
            throw new CosXmlServiceException(code, connection.getResponseMessage());
        }
        long total = connection.getContentLengthLong();
        File dir = new File(saveDir);
        dir.mkdirs();
        File target = new File(dir, saveName);
        long received = 0;
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                received += n;
                progress(received, total < 0 ? received : total);
            }
        }
        COSXMLDownloadTaskResult result = new COSXMLDownloadTaskResult();
        result.httpCode = code;
        result.httpMessage = connection.getResponseMessage();
        result.localPath = target.getPath();
        return result;
    }

    public static class COSXMLDownloadTaskResult extends CosXmlResult {
        public String localPath;
    }
}
