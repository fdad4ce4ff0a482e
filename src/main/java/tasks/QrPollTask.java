package tasks;

import com.ou.speedword.root.login.qrlogin.WXQRLoginActivity;

import app.wxlogin.WxLoginHelper;

import common.Checks;

/**
 * Kind 1: the WeChat QR sign-in screen's check, once a second, whether the sign-in it shows has
 * ended. The WeChat helper drops its callback once it has reported the outcome; then the screen
 * closes, otherwise the check is scheduled again.
 */
public final class QrPollTask implements Runnable {
    public final int kind;
    public final WXQRLoginActivity activity;

    public QrPollTask(int kind, WXQRLoginActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        WxLoginHelper helper = Checks.wxLoginHelper();
        if (helper.callback == null) {
            activity.finish();
            return;
        }
        activity.poller.schedule(this);
    }
}
