package app.diskcache;

import java.io.File;

/** Writes one entry's data into the file the disk cache gives it. */
public interface CacheWriter {
    /** Returns whether the file was written. */
    boolean write(File file);
}
