package app.diskcache;

import java.io.File;

import app.key.CacheKey;

/**
 * A disk cache in one directory: each entry is a file named after its key. A write goes to a
 * temporary file first, so a failed write leaves the previous entry.
 */
public final class FileDiskCache implements DiskCacheStore {
    public final File directory;

    public FileDiskCache(File directory) {
        this.directory = directory;
    }

    @Override
    public synchronized File getFile(CacheKey key) {
        File file = new File(directory, key.getSafeKey());
        return file.exists() ? file : null;
    }

    @Override
    public synchronized void put(CacheKey key, CacheWriter writer) {
        File file = new File(directory, key.getSafeKey());
        File temp = new File(directory, key.getSafeKey() + ".tmp");
        if (writer.write(temp)) {
            file.delete();
            temp.renameTo(file);
        } else {
            temp.delete();
        }
    }

    @Override
    public synchronized void clear() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
