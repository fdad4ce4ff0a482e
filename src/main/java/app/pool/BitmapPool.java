package app.pool;

import android.graphics.Bitmap;

/** A pool of bitmaps that may be reused for new images. */
public interface BitmapPool {
    /** A bitmap of the size and config, cleared. */
    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    /** A bitmap of the size and config whose pixels may hold old content. */
    Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);

    /** Gives a bitmap back to the pool. */
    void release(Bitmap bitmap);

    /** Empties the pool. */
    void clear();

    /** Shrinks the pool for the given memory trim level. */
    void trim(int level);
}
