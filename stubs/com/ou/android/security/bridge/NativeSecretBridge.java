package com.ou.android.security.bridge;

/**
 * Stand-in for the app's native secret library, which can't be had: it holds no secrets, so every
 * part it is asked for is empty (SecretDecoder then gives "" for every key).
 */
public final class NativeSecretBridge {
    private NativeSecretBridge() {
    }

    public static String nativePart(String key) {
        return "";
    }
}
