package app.cache;

import app.diskcache.DiskCacheStore;

/** A disk cache that may also keep nothing at all (every lookup misses). */
public interface FileCache extends DiskCacheStore {
}
