/*
 * Memoizes decoded secrets by key. On a miss it fetches a part from NativeSecretBridge.nativePart
 * for the key and appends the second argument. It then drops the first two characters and decodes
 * the rest with c_2.n, caching and returning the result.
 */
package app.security;

import com.bumptech.glide.c_2;
import com.ou.android.security.bridge.NativeSecretBridge;

import java.util.LinkedHashMap;

public final class SecretDecoder {
    public static final LinkedHashMap decodedCache = new LinkedHashMap();
    public static final SecretDecoder instance = new SecretDecoder();
    public static final SecretDecoder INSTANCE = instance;

    public final synchronized String decodeSecret(String object, String object2) {
        LinkedHashMap linkedHashMap = decodedCache;
        String string = (String)linkedHashMap.get(object);
        // The cache is keyed on the first argument alone, so a later call with the same key
        // returns the first result even when the second argument differs.
        if (string != null) {
            return string;
        }
        String nativePart = NativeSecretBridge.nativePart(object);
        if (nativePart.length() == 0) {
            // An empty native part returns "" without caching, so the next call asks the native
            // side again.
            return "";
        }
        // concat throws NullPointerException on a null second argument, and the combined string
        // must be at least two characters long for the substring below.
        String combined = nativePart.concat(object2);
        // the first two characters are skipped before decoding
        String decoded = c_2.n(combined == null ? null : "".equals(combined) ? "" : combined.substring(2));
        if (decoded == null) {
            decoded = "";
        }
        linkedHashMap.put(object, decoded);
        return decoded;
    }
}
