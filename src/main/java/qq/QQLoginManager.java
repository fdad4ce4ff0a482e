/*
 * Bridges the QQ SDK sign-in to the app's ResultCallback. The SDK reports to uiListener, which
 * turns each outcome into one deliver call on whatever callback is set at that moment. The Tencent
 * instance comes lazily from the provider-10 holder and is read through getTencent. A success
 * needs a JSON answer that carries an open id, while an error or a cancel arrives as a failure
 * with an exception.
 */
package qq;

import app.callback2.RequestInfo;
import app.callback2.ResultCallback;
import app.db.ComponentProvider;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * QQ sign-in: the QQ SDK instance (built by ComponentProvider 10), the callback that gets the
 * outcome, and the SDK listener that turns QQ's answer into that outcome (the open id as the
 * account name).
 */
public final class QQLoginManager {
    private static final Lazy<QQLoginManager> holder = LazyKt.lazy(QQLoginManager::new);
    /**
     * Read from holder when the class is initialised, so the first use of QQLoginManager builds
     * the instance.
     */
    public static final QQLoginManager instance = holder.getValue();

    /**
     * getTencent casts the value to TencentHolder, so provider 10 must yield one; it is built on
     * the first getTencent call.
     */
    private final Lazy<Object> tencentHolder = LazyKt.lazy(new ComponentProvider(10));
    /**
     * If this is null when the SDK answers, the outcome is dropped.
     */
    public ResultCallback callback;

    public final IUiListener uiListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            RequestInfo info = null;
            if (response instanceof JSONObject) {
                JSONObject json = (JSONObject) response;
                info = new RequestInfo();
                // The null fallback leaves name null when openid is absent, and that makes the
                // delivery below a failure.
                info.name = json.optString("openid", null);
                info.message = json.optString("nickname", null);
                info.detail = json.optString("figureurl_qq_2", null);
            }
            // For example, {"nickname":"A"} without openid delivers success false with a null
            // error and an info whose message is "A".
            deliver(info != null && info.name != null, null, info);
        }

        @Override
        public void onError(UiError error) {
            deliver(false, new Exception(error != null ? error.errorMessage : "QQ login failed"), null);
        }

        @Override
        public void onCancel() {
            deliver(false, new Exception("QQ login cancelled"), null);
        }

        // Warnings are not outcomes, so the callback is not called.
        @Override
        public void onWarning(int code) {
        }
    };

    public final Tencent getTencent() {
        return ((TencentHolder) tencentHolder.getValue()).tencent;
    }

    private void deliver(boolean success, Exception error, RequestInfo info) {
        ResultCallback callback = this.callback;
        if (callback != null) {
            callback.onComplete(success, error, info);
        }
    }
}
