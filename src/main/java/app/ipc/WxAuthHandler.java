/*
 * A Handler whose behavior is fixed at construction by handlerType. Type 5 answers an identifier
 * query: it reads type and appid from the message, queries a content provider row, stores the
 * value in VivoIdentifierClient.queryResult and wakes the thread waiting on
 * VivoIdentifierClient.lock. Types 4 and 3 run chains of WeChat API steps. Each step parses the
 * JSON under the "result" key and then passes this handler, a URL and the next step's code to
 * G_2.V. The later branch for that what code continues the chain, and failures are reported to
 * WxLoginManager.onFailure. Token values live in static fields, so every instance and every step
 * shares them.
 */
package app.ipc;

import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.android.billingclient.api.G_2;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import oaid.VivoIdentifierClient;
import oaid.VivoIdentifierDatabase;

import org.json.JSONException;
import org.json.JSONObject;

import wechat.WxLoginManager;

public class WxAuthHandler
extends Handler {
    /**
     * Set by the what 1 step of type 3 and read by the later what 2 and what 4 steps; being
     * static, they survive across messages and instances.
     */
    public static String openId;
    public static String accessToken;
    public static String refreshToken;
    public static String expiresIn;
    /**
     * Set by the what 6 step of type 4 and used as the access_token of the ticket request.
     */
    public static String ticketAccessToken;
    /**
     * Only 3, 4 and 5 have their own branches; any other value falls through to the default
     * Handler.handleMessage.
     */
    public final int handlerType;

    public WxAuthHandler(Looper looper, int n) {
        super(looper);
        this.handlerType = n;
        Looper.getMainLooper();
    }

    public WxAuthHandler(Looper looper, Handler.Callback callback, int n) {
        super(looper, callback);
        this.handlerType = n;
    }

    public WxAuthHandler(Looper looper, int n, boolean bl) {
        super(looper);
        this.handlerType = n;
    }

    public WxAuthHandler(int n) {
        this.handlerType = n;
    }

    /**
     * Returns the first charset in which the string survives an encode/decode round trip,
     * or an empty string if none does.
     */
    public static String detectCharset(String object) {
        // Order decides the answer, because the first charset that round-trips wins. Plain ASCII
        // such as "abc" round-trips in GB2312 and so returns "GB2312". UTF-8 is tried only when
        // GB2312 and ISO-8859-1 both fail.
        String[] stringArray = new String[]{"GB2312", "ISO-8859-1", "UTF-8", "GBK", "Big5", "UTF-16LE", "Shift_JIS", "EUC-JP"};
        int n = stringArray.length;
        int n2 = 0;
        while (n2 < n) {
            try {
                // An unsupported charset or a null input throws here, and the catch swallows it on
                // every pass, so a null input yields "".
                String string = new String(object.getBytes(stringArray[n2]), stringArray[n2]);
                if (object.equals(string)) {
                    return stringArray[n2];
                }
            }
            catch (Exception exception) {
                // charset not usable, try the next one
            }
            ++n2;
        }
        return "";
    }

    @Override
    public void handleMessage(Message message) {
        switch (this.handlerType) {
            default: {
                super.handleMessage(message);
                return;
            }
            case 5: {
                // Only what 11 is served; any other message is logged and dropped without
                // notifying the lock.
                if (message.what != 11) {
                    Log.e("VMS_IDLG_SDK_Client", "message type valid");
                    return;
                }
                int type = message.getData().getInt("type");
                String appId = message.getData().getString("appid");
                VivoIdentifierDatabase database = VivoIdentifierClient.database;
                Uri uri;
                // Type 0 maps to OAID, 1 to VAID_ plus appid, 2 to AAID_ plus appid and 4 to
                // OAIDSTATUS. Any other type leaves uri null. Case 0 comes last, so it needs no
                // break.
                switch (type) {
                    default: {
                        uri = null;
                        break;
                    }
                    case 4: {
                        uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS");
                        break;
                    }
                    case 2: {
                        uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + appId);
                        break;
                    }
                    case 1: {
                        uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + appId);
                        break;
                    }
                    case 0: {
                        uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
                    }
                }
                Cursor cursor = database.context.getContentResolver().query(uri, null, null, null, null);
                String value;
                // Only the "value" column of the first row is read. An empty cursor and a null
                // cursor both leave value null, which is then published as the result.
                if (cursor != null) {
                    value = null;
                    if (cursor.moveToNext()) {
                        value = cursor.getString(cursor.getColumnIndex("value"));
                    }
                    cursor.close();
                } else {
                    Log.d("VMS_IDLG_SDK_DB", "return cursor is null,return");
                    value = null;
                }
                // The result is stored before notify so that the woken thread sees it. notify is
                // inside synchronized because Object.notify requires holding the monitor.
                VivoIdentifierClient.queryResult = value;
                Object lock = VivoIdentifierClient.lock;
                synchronized (lock) {
                    lock.notify();
                }
                return;
            }
            case 4: {
                int what = message.what;
                BaseBundle data = message.getData();
                // what 6 carries the token response and what 7 carries the ticket response
                // requested from it.
                if (what == 6) {
                    try {
                        JSONObject object = new JSONObject(data.getString("result"));
                        // The mere presence of errcode counts as failure here, whatever its value.
                        if (object.has("errcode")) {
                            String errcode = object.getString("errcode");
                            String errmsg = object.optString("errmsg");
                            WxLoginManager.getInstance().onFailure(new Exception("failed on GET_TOKEN:errcode: " + errcode + ", " + errmsg));
                            return;
                        }
                        ticketAccessToken = object.getString("access_token");
                        // The value is discarded, but getString throws when expires_in is missing,
                        // which sends the step to the GET_TOKEN failure path.
                        object.getString("expires_in");
                        String token = ticketAccessToken;
                        if (token != null) {
                            // Code 7 routes the answer to the what 7 branch below, with
                            // ticketAccessToken as access_token and type=2.
                            G_2.V(this, "https://api.weixin.qq.com/cgi-bin/ticket/getticket?access_token=" + token + "&type=2", 7);
                            return;
                        }
                        Log.e("WxQRHandler", "\u8bf7\u5148\u83b7\u53d6accessToken");
                        WxLoginManager.getInstance().onFailure(new Exception("failed on GET_TOKEN: \u8bf7\u5148\u83b7\u53d6accessToken!"));
                    }
                    catch (JSONException e) {
                        Log.e("WxQRHandler", e.getMessage());
                        WxLoginManager.getInstance().onFailure(new Exception("failed on GET_TOKEN: " + e.getMessage()));
                    }
                } else if (what == 7) {
                    try {
                        JSONObject object = new JSONObject(data.getString("result"));
                        // Unlike what 6, this step requires errcode. A missing errcode or ticket
                        // throws and is reported as a GET_TICKET failure, even when the error code
                        // is non-zero.
                        String errcode = object.getString("errcode");
                        String errmsg = object.optString("errmsg");
                        String ticket = object.getString("ticket");
                        object.getString("expires_in");
                        // errcode is compared as the string "0"; any other text, including a
                        // number written differently, counts as failure.
                        if (!errcode.equals("0")) {
                            WxLoginManager.getInstance().onFailure(new Exception("failed on GET_TICKET:errcode: " + errcode + ", " + errmsg));
                        } else {
                            WxLoginManager.getInstance().onTicket(ticket);
                        }
                    }
                    catch (JSONException e) {
                        String errorMessage = e.getMessage();
                        Objects.requireNonNull(errorMessage);
                        Log.e("WxQRHandler", errorMessage);
                        WxLoginManager.getInstance().onFailure(new Exception("failed on GET_TICKET: " + e.getMessage()));
                    }
                }
                return;
            }
            case 3: {
                int what = message.what;
                BaseBundle data = message.getData();
                // what 1 handles the token exchange: it fills the static token fields, then
                // requests sns/auth with code 2 so the what 2 branch checks the token.
                if (what == 1) {
                    try {
                        JSONObject object = new JSONObject(data.getString("result"));
                        if (object.has("errcode")) {
                            String errcode = object.getString("errcode");
                            String errmsg = object.optString("errmsg");
                            WxLoginManager.getInstance().onFailure(new Exception("failed on GET_TOKEN:errcode: " + errcode + ", " + errmsg));
                            return;
                        }
                        openId = object.getString("openid");
                        accessToken = object.getString("access_token");
                        refreshToken = object.getString("refresh_token");
                        // scope and expires_in must be present, because a missing key throws and
                        // the step ends as a GET_TOKEN failure.
                        object.getString("scope");
                        expiresIn = object.getString("expires_in");
                        String token = accessToken;
                        if (token != null) {
                            String id = openId;
                            if (id != null) {
                                G_2.V(this, "https://api.weixin.qq.com/sns/auth?access_token=" + token + "&openid=" + id, 2);
                                return;
                            }
                        }
                        Log.e("WxEntryHandler", "\u8bf7\u5148\u83b7\u53d6accessToken");
                        WxLoginManager.getInstance().onFailure(new Exception("failed on GET_TOKEN: \u8bf7\u5148\u83b7\u53d6accessToken!"));
                    }
                    catch (JSONException e) {
                        Log.e("WxEntryHandler", e.getMessage());
                        WxLoginManager.getInstance().onFailure(new Exception("failed on GET_TOKEN: " + e.getMessage()));
                    }
                } else if (what == 2) {
                    try {
                        // errcode 0 means the token is valid, so user info is fetched next with
                        // code 4. Any other value asks for a refresh with code 3. A missing or
                        // non-numeric errcode is reported as CHECK_TOKEN failure.
                        if (new JSONObject(data.getString("result")).getInt("errcode") == 0) {
                            G_2.V(this, "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openId, 4);
                        } else {
                            G_2.V(this, "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=YOUR_WECHAT_APP_ID&grant_type=refresh_token&refresh_token=" + refreshToken, 3);
                        }
                    }
                    catch (JSONException e) {
                        Log.e("WxEntryHandler", e.getMessage());
                        WxLoginManager.getInstance().onFailure(new Exception("failed on CHECK_TOKEN: " + e.getMessage()));
                    }
                } else if (what == 3) {
                    throw null;
                } else if (what == 4) {
                    try {
                        JSONObject object = new JSONObject(data.getString("result"));
                        // As in the other steps, any errcode key means the user info request
                        // failed.
                        if (object.has("errcode")) {
                            String errcode = object.getString("errcode");
                            String errmsg = object.optString("errmsg");
                            WxLoginManager.getInstance().onFailure(new Exception("failed on GET_INFO:errcode: " + errcode + ", " + errmsg));
                            return;
                        }
                        // The nickname is encoded with the detected charset and read back with
                        // the same one, so a Chinese name comes out unchanged, as an ASCII one does.
                        String charset = WxAuthHandler.detectCharset(object.getString("nickname"));
                        // If detectCharset returned "", getBytes("") throws
                        // UnsupportedEncodingException, which the catch below reports as a
                        // GET_INFO failure.
                        String nickname = new String(object.getString("nickname").getBytes(charset), charset);
                        // These reads keep sex, province, city and country as required keys,
                        // although their values are unused.
                        object.getString("sex");
                        object.getString("province");
                        object.getString("city");
                        object.getString("country");
                        String headImgUrl = object.getString("headimgurl");
                        // openId and expiresIn come from the static fields filled in the what 1
                        // step, so that step must have run first.
                        WxLoginManager.getInstance().onUserInfo(openId, nickname, expiresIn, headImgUrl);
                    }
                    catch (JSONException | UnsupportedEncodingException e) {
                        String errorMessage = e.getMessage();
                        Objects.requireNonNull(errorMessage);
                        Log.e("WxEntryHandler", errorMessage);
                        WxLoginManager.getInstance().onFailure(new Exception("failed on GET_INFO: " + e.getMessage()));
                    }
                }
                return;
            }
        }
    }
}
