package wechat;

import android.app.Activity;
import android.content.Intent;

import app.callback2.RequestInfo;
import app.callback2.ResultCallback;
import app.ipc.WxAuthHandler;
import app.wxlogin.WxLoginHelper;

import com.android.billingclient.api.G_2;
import com.ou.speedword.root.login.qrlogin.WXQRLoginActivity;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Receives the steps of a WeChat sign-in from the OAuth reply handler (WxAuthHandler) and reports
 * the outcome once to the callback that WxLoginHelper holds for the screen that started it: the
 * account (open id as name, nickname as message, avatar URL as detail) or the failure. A QR sign-in
 * first gets a ticket, kept here for the QR step: WeChat's SDK then makes the QR code, which
 * WXQRLoginActivity shows; once it is scanned and confirmed, the authorisation code goes through
 * WeChat's OAuth chain (WxAuthHandler 3) like the code the WeChat app hands back.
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
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String signature = sha1("appid=" + APP_ID + "&noncestr=" + nonce + "&sdk_ticket=" + ticket + "&timestamp=" + timestamp);
        if (!DiffDevOAuthFactory.getDiffDevOAuth().auth(APP_ID, "snsapi_userinfo", nonce, timestamp, signature, qrListener)) {
            onFailure(new Exception("QR sign-in did not start"));
        }
    }

    /** An authorisation code from WeChat (the app's reply or a scanned QR code): its token, check and user info follow. */
    public void onAuthCode(String code) {
        G_2.V(new WxAuthHandler(3), "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + APP_ID
                + "&secret=" + APP_SECRET + "&code=" + code + "&grant_type=authorization_code", 1);
    }

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WX_APP_SECRET";

    private final OAuthListener qrListener = new OAuthListener() {
        @Override
        public void onAuthGotQrcode(String path, byte[] image) {
            Object ref = WxLoginHelper.instance.activityRef == null ? null : WxLoginHelper.instance.activityRef.get();
            if (ref instanceof Activity) {
                Activity activity = (Activity) ref;
                activity.startActivity(new Intent(activity, WXQRLoginActivity.class).putExtra("KEY_QR_CODE_BYTES", image));
            }
        }

        @Override
        public void onQrcodeScanned() {
        }

        @Override
        public void onAuthFinish(OAuthErrCode err, String code) {
            if (err == OAuthErrCode.WechatAuth_Err_OK) {
                onAuthCode(code);
            } else {
                onFailure(new Exception("QR sign-in: " + err));
            }
        }
    };

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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
