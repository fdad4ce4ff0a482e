package crypto;

/**
 * Stand-in for the Huawei AppGallery Connect SDK's resource decryption (not served by any
 * registry here). The app ships no AppGallery Connect configuration and this stand-in holds no
 * cipher, so no value is decrypted: decrypt answers null, which readers treat as "no value".
 */
public final class ResourceCipher {
    public final KeyMaterial keyMaterial;

    public ResourceCipher(KeyMaterial keyMaterial) {
        this.keyMaterial = keyMaterial;
    }

    public String decrypt(String encrypted) {
        return null;
    }
}
