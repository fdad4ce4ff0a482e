package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * Stand-in for the QQ sign-in SDK (com.tencent.tauth), which no registry serves. QQ is never
 * installed here, so it signs no one in: a login attempt reports an error to its listener.
 */
public final class Tencent {
    private static boolean permissionGranted;

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId, context);
    }

    /** QQ is not installed. */
    public boolean isQQInstalled(Context context) {
        return false;
    }

    /** Starts no QQ login; the listener gets an error. Returns the SDK's failure code. */
    public int login(Activity activity, IUiListener listener, HashMap<String, Object> params) {
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ is not installed", null));
        }
        return -1;
    }

    /** No QQ screen was started, so no result of it is handled. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
