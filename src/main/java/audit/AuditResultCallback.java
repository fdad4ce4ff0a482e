package audit;

import app.audit.Language;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import functions.Function3;

/**
 * Result of a COS text audit, handed to callback as (success, label, error message): an answered
 * request passes the text as Normal; a failed one reports false, Unknown and the error's message.
 */
public final class AuditResultCallback implements CosXmlResultListener {
    public final Function3 callback;

    public AuditResultCallback(Function3 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
        callback.invoke(Boolean.TRUE, Language.Normal, null);
    }

    @Override
    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
        Exception error = clientException != null ? clientException : serviceException;
        callback.invoke(Boolean.FALSE, Language.Unknown, error != null ? error.getMessage() : null);
    }
}
