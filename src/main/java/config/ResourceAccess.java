package config;

import android.content.Context;

import crypto.ResourceDecryptor;

/**
 * Reads the encrypted values stored in the app's resources for a package, through payload (the
 * decryptor state, using the key described by the crypto component first).
 */
public final class ResourceAccess {
    public final Object payload;

    public ResourceAccess(Context context, String packageName) {
        this.payload = new ResourceDecryptor(1, context, packageName);
    }
}
