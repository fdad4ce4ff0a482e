package crypto;

import android.util.Base64;

/** Base64 text to bytes. Malformed text throws IllegalArgumentException. */
public final class Codec {
    private Codec() {
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
