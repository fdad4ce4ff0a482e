package com.tencent.connect.common;

/**
 * Stand-in for the QQ SDK's login parameter keys (see com.tencent.tauth.Tencent).
 */
public final class Constants {
    public static final String KEY_RESTORE_LANDSCAPE = "KEY_RESTORE_LANDSCAPE";
    public static final String KEY_SCOPE = "scope";
    public static final String KEY_QRCODE = "KEY_QRCODE";

    private Constants() {
    }
}
