/* Stand-in for the Tencent COS Android SDK's content-moderation service (not served by any
 * registry): the moderation service can't be had here, so every audit request fails with a client
 * error and the app takes its own no-audit branch. */
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.ci.audit.PostImagesAuditRequest;
import com.tencent.cos.xml.model.ci.audit.PostTextAuditRequest;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

public class CIService extends CosXmlSimpleService {
    public CIService(Context context, CosXmlServiceConfig config, ShortTimeCredentialProvider credentialProvider) {
        super(context, config, credentialProvider);
    }

    public void postTextAuditAsync(PostTextAuditRequest request, CosXmlResultListener listener) {
        listener.onFail(request, new CosXmlClientException(-1, "content audit service is not available", null), null);
    }

    public void postImagesAuditAsync(PostImagesAuditRequest request, CosXmlResultListener listener) {
        listener.onFail(request, new CosXmlClientException(-1, "content audit service is not available", null), null);
    }
}
