package com.ou.speedword.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.wxlogin.WxLoginHelper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import wechat.WxLoginManager;

/**
 * The screen WeChat's SDK opens with the WeChat app's reply (it is looked up as
 * PACKAGE.wxapi.WXEntryActivity). The reply to the sign-in request that LoginFragment sends (state
 * "zk_card_wx_login") carries an authorisation code, which goes on through WeChat's OAuth chain; a
 * refused or cancelled sign-in is reported as a failure.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!WxLoginHelper.instance.getApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && "zk_card_wx_login".equals(((SendAuth.Resp) resp).state)) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                WxLoginManager.getInstance().onAuthCode(((SendAuth.Resp) resp).code);
            } else {
                WxLoginHelper.instance.notifyLoginFailure(new Exception("WeChat sign-in: " + resp.errCode + " " + resp.errStr));
            }
        }
        finish();
    }
}
