package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;

import java.io.Closeable;

/**
 * Helpers of the import code under the names it uses: the progress overlay and picked-file path
 * are d_2's, the close is Kotlin's use { } ending (kotlin.io.CloseableKt).
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void dismissLoading() {
        d_2.v();
    }

    /** A file path for a picked document (a cache copy for content URIs), or null. */
    public static String getPathFromUri(Context context, Uri uri) {
        return d_2.A(context, uri);
    }

    /** Closes closeable after cause was thrown, adding a close failure to cause as suppressed. */
    public static void closeAndAddSuppressed(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
