package app.wxlogin;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.ref.WeakReference;

import app.db.ComponentProvider;
import app.lazy.LazyUtils;

import kotlin.Lazy;
import app.callback2.ResultCallback;

/**
 * WeChat sign-in: the WeChat API object (created and registered by ComponentProvider 11), the
 * screen that started the sign-in and the callback that gets its outcome (success, error, account).
 */
public final class WxLoginHelper {
    public static final Object holder = LazyUtils.lazy(new ComponentProvider(11));
    public static final Object instanceHolder = holder;
    public static final Object Companion = null;
    public static final WxLoginHelper instance = (WxLoginHelper) ((Lazy) holder).getValue();

    public IWXAPI api;
    public WeakReference activityRef;
    public ResultCallback callback;

    public final IWXAPI getApi() {
        return this.api;
    }

    /** Reports a failed sign-in to the callback, once. */
    public final void notifyLoginFailure(Exception e) {
        ResultCallback callback = this.callback;
        this.callback = null;
        if (callback != null) {
            callback.onComplete(false, e, null);
        }
    }
}
