package app.key;

/** The key a disk cache entry is stored under; equal keys name the same entry. */
public interface CacheKey {
    /** The key as a file-name-safe string. */
    String getSafeKey();
}
