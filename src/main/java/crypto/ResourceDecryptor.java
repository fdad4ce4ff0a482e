package crypto;

import android.content.Context;

/**
 * State of reading encrypted values from the app's resources for one app id: mode 0 uses the
 * fixed key, any other mode first tries the key described by the crypto component. decryptor is
 * made on first use.
 */
public final class ResourceDecryptor {
    public final int mode;
    public final Context context;
    public final String appId;
    public ResourceCipher decryptor;

    public ResourceDecryptor(int mode, Context context, String appId) {
        this.mode = mode;
        this.context = context;
        this.appId = appId;
    }
}
