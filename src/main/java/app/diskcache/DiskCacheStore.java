package app.diskcache;

import java.io.File;

import app.key.CacheKey;

/** A cache of files on disk, by key. */
public interface DiskCacheStore {
    /** The cached file of key, or null when there is none. */
    File getFile(CacheKey key);

    /** Writes the entry of key with writer, replacing what was there. */
    void put(CacheKey key, CacheWriter writer);

    /** Removes every entry. */
    void clear();
}
