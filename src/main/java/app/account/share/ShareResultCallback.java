/*
 * Passes a request's completion on to LoginManager.onAuthResult. It adds the platform and the
 * result handler fixed at construction to the success flag, exception and request info it
 * receives. The manager decides what the result means. This class holds no state beyond its four
 * final fields.
 */
package app.account.share;

import app.callback2.RequestInfo;
import app.callback2.ResultCallback;
import app.listeners.LoginResultHandler;

import com.ou.speedword.models.managers.user.LoginManager;

public final class ShareResultCallback implements ResultCallback {
    /**
     * Read only by the switch in onComplete.
     */
    public final int mode;
    /**
     * Handed to the manager unchanged, so the manager decides when the caller is told the result.
     */
    public final LoginResultHandler callback;
    public final LoginManager manager;
    public final SharePlatform platform;

    public ShareResultCallback(LoginManager loginManager, SharePlatform sharePlatform, LoginResultHandler loginResultHandler, int mode) {
        this.mode = mode;
        this.manager = loginManager;
        this.platform = sharePlatform;
        this.callback = loginResultHandler;
    }

    @Override
    public final void onComplete(boolean succeeded, Exception exc, RequestInfo requestInfo) {
        // Every mode forwards the result in the same way.
        switch (this.mode) {
            case 0:
                this.manager.onAuthResult(this.platform, succeeded, exc, requestInfo, this.callback);
                return;
            case 1:
                this.manager.onAuthResult(this.platform, succeeded, exc, requestInfo, this.callback);
                return;
            default:
                this.manager.onAuthResult(this.platform, succeeded, exc, requestInfo, this.callback);
                return;
        }
    }
}
