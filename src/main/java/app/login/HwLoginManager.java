/*
 * Turns an AuthAccount from a successful sign-in into a RequestInfo and hands it to the registered
 * listener.
 */
package app.login;

import app.account.share.ShareResultCallback;
import app.callback2.RequestInfo;
import app.db.ComponentProvider;
import common.Checks;

import android.util.Log;

import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

public final class HwLoginManager {
	public static final Object SINGLETON = Checks.lazyOf(new ComponentProvider(9));
	public ShareResultCallback listener;
	public AccountAuthService accountService;

	public final void handleLoginResult(AuthAccount authAccount) {
		Log.i("HwLoginManager", "authorization code received");
		Log.i("HwLoginManager", "login success");
		// The open id goes to name, the display name to message and the avatar URI to detail.
		RequestInfo accountInfo = new RequestInfo();
		accountInfo.name = authAccount.getOpenId();
		accountInfo.message = authAccount.getDisplayName();
		authAccount.getAccessToken();
		String.valueOf(authAccount.getExpirationTimeSecs());
		accountInfo.detail = authAccount.getAvatarUriString();

		ShareResultCallback shareResultCallback = listener;
		// Without a listener the result is dropped after logging; otherwise the listener is told
		// of success, with a null second argument.
		if (shareResultCallback != null) {
			shareResultCallback.onComplete(true, null, accountInfo);
		}
	}
}
