/* Stand-in for the Tencent COS Android SDK (not served by any registry): short-lived credential holder.
 * It only keeps what it is given; the stand-in service signs nothing with it. */
package com.tencent.qcloud.core.auth;

public class ShortTimeCredentialProvider {
    private final String secretId;
    private final String secretKey;
    private final long keyDuration;

    public ShortTimeCredentialProvider(String secretId, String secretKey, long keyDuration) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.keyDuration = keyDuration;
    }

    public String getSecretId() {
        return secretId;
    }

    public long getKeyDuration() {
        return keyDuration;
    }
}
