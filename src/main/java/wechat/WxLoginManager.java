package wechat;

import app.callback2.RequestInfo;
import app.callback2.ResultCallback;
import app.wxlogin.WxLoginHelper;

/**
 * Receives the steps of a WeChat sign-in from the OAuth reply handler (WxAuthHandler) and reports
 * the outcome once to the callback that WxLoginHelper holds for the screen that started it: the
 * account (open id as name, nickname as message, avatar URL as detail) or the failure. A QR sign-in
 * first gets a ticket, kept here for the QR step.
 */
public final class WxLoginManager {
    private static final WxLoginManager INSTANCE = new WxLoginManager();

    public String ticket;

    private WxLoginManager() {
    }

    public static WxLoginManager getInstance() {
        return INSTANCE;
    }

    public void onFailure(Exception e) {
        WxLoginHelper.instance.notifyLoginFailure(e);
    }

    public void onTicket(String ticket) {
        this.ticket = ticket;
    }

    /** expiresIn (seconds, as WeChat sends it) is not part of the reported account. */
    public void onUserInfo(String openId, String nickname, String expiresIn, String headImgUrl) {
        WxLoginHelper helper = WxLoginHelper.instance;
        ResultCallback callback = helper.callback;
        helper.callback = null;
        if (callback != null) {
            RequestInfo info = new RequestInfo();
            info.name = openId;
            info.message = nickname;
            info.detail = headImgUrl;
            callback.onComplete(true, null, info);
        }
    }
}
