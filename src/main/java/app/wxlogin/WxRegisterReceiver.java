package app.wxlogin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registers the app with WeChat again when WeChat asks for it (ACTION_REFRESH_WXAPP). kind tells
 * how the receiver was registered (0 before Android 8, 1 with the exported flag).
 */
public final class WxRegisterReceiver extends BroadcastReceiver {
    public final WxLoginHelper helper;
    public final int kind;

    public WxRegisterReceiver(WxLoginHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (this.helper.api != null) {
            this.helper.api.registerApp("YOUR_WECHAT_APP_ID");
        }
    }
}
