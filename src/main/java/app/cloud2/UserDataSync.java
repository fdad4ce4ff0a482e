/*
 * Handles the three-argument result of an upload step: a success flag, an address and a message.
 * On success, it posts the user id and the address as parameters through d_2.k, with a
 * ResponseCallback that wraps the toast callback. On failure, it reports false and the message
 * directly to that callback. In both cases the stored key is then passed to c_2.q, and the
 * function returns UnitValue.instance.
 */
package app.cloud2;

import format.MessageFormatter;

import app.settings.ToastResultCallback;

import app.core.UnitValue;

import app.util.collect.CollectionUtils;
import app.util.collect.EmptyList;

import com.ou.speedword.models.managers.userdata.UserData;

import functions.Function3;

import com.ou.android.network.HttpMethod;
import com.ou.android.network.ResponseCallback;

import java.util.ArrayList;

public final class UserDataSync implements Function3 {
    public final int userId;
    public final ToastResultCallback callback;
    public final String key;

    public UserDataSync(int userId, ToastResultCallback callback, String key) {
        this.userId = userId;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final Object invoke(Object succeeded, Object addressValue, Object messageValue) {
        // The arguments are cast without checks. A null or non-Boolean first argument throws here
        // before any callback runs.
        boolean booleanValue = ((Boolean) succeeded).booleanValue();
        String address = (String) addressValue;
        String message = (String) messageValue;
        ToastResultCallback toastResultCallback = this.callback;
        if (booleanValue) {
            ArrayList arrayList = CollectionUtils.toArrayList(EmptyList.instance);
            String userIdKey = UserData.UserDataKey.UserId.getValue();
            StringBuilder sb = new StringBuilder();
            sb.append(this.userId);
            // The id is turned into its decimal text form, so user 42 is sent as the string "42"
            // under the UserId key.
            MessageFormatter.addParam(userIdKey, sb.toString(), arrayList);
            MessageFormatter.addParam(UserData.UserDataKey.UserDataAddr.getValue(), address, arrayList);
            com.bumptech.glide.d_2.k("https://www.vocab.example/api/user_data/update", HttpMethod.Post, arrayList, new ResponseCallback(1, toastResultCallback));
        } else {
            // Only the failure path reports to the callback here. The success path leaves
            // reporting to the ResponseCallback.
            toastResultCallback.invoke(Boolean.valueOf(false), message);
        }
        // Runs after either branch, so the key is handled whether the upload succeeded or failed.
        com.bumptech.glide.c_2.q(this.key);
        return UnitValue.instance;
    }
}
