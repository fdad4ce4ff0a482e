package audit;

import app.audit.Language;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import kotlin.jvm.functions.Function3;

/**
 * Hands a COS content-audit reply to the app's handler as (checked, verdict, message): a finished
 * audit is (true, Normal, result text); a failed one is (false, Unknown, error message), which
 * the handler counts as passed.
 */
public final class TextAuditCallback implements CosXmlResultListener {
    public final Function3 callback;

    public TextAuditCallback(Function3 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
        callback.invoke(Boolean.TRUE, Language.Normal, result == null ? null : result.printResult());
    }

    @Override
    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
        String message = clientException != null ? clientException.getMessage()
                : serviceException != null ? serviceException.getMessage() : null;
        callback.invoke(Boolean.FALSE, Language.Unknown, message);
    }
}
