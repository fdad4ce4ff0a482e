/*
 * Acts as the two-argument completion callback for background downloads, and kind decides what the
 * shared fields hold. For kind 0 and for any kind other than 1, the first argument is a success
 * flag and the second is an error text. On success, these kinds unpack key into item, move each
 * top-level folder found there to the path held in callback, and report through the owner
 * callback. Kind 1 passes sound bytes and a name to a SoundCallback, removes key from a pending
 * set and logs an analytics event. Every branch returns the unit value.
 */
package app.download;

import app.book.BookManager;
import intrinsics.KotlinIntrinsics;
import core.Pair;
import app.core.UnitValue;
import functions.BiFunction;
import app.onlinebook.ui.OnlineBookResultCallback;
import app.settings.ToastResultCallback;
import app.sound.SoundCallback;
import app.text.detect.Analytics;
import app.util.collect.CharsetTable;

import com.ou.speedword.app.ate.TEApplication;

import java.io.File;
import java.util.Map;
import java.util.Set;

public final class DownloadContinuation implements BiFunction {
    /**
     * Chooses the branch in invoke. The first constructor takes it from the caller; the second
     * always sets 1.
     */
    public final int kind;
    public final String key;
    /**
     * For the archive kinds this holds the result callback, cast in invoke to
     * OnlineBookResultCallback for kind 0 and to ToastResultCallback otherwise. For kind 1 it
     * holds the SupportedLocale. An object whose type does not match the kind makes that cast
     * throw ClassCastException.
     */
    public final Object owner;
    /**
     * Holds the temp path for the archive kinds, and for kind 1 the object whose set b tracks
     * pending keys.
     */
    public final Object holder;
    /**
     * Holds the move target path for the archive kinds and the SoundCallback for kind 1.
     */
    public final Object callback;
    public final String item;

    /**
     * The parameters are stored crosswise: targetPath goes to callback and tempPath goes to
     * holder. invoke reads them back the same way, so both places must change together.
     */
    public DownloadContinuation(String zipPath, String unzipDir,
                                BiFunction resultCallback, String targetPath, String tempPath, int kind) {
        this.kind = kind;
        this.key = zipPath;
        this.item = unzipDir;
        this.owner = resultCallback;
        this.callback = targetPath;
        this.holder = tempPath;
    }

    /**
     * Builds the sound-download form: the key is removed from the set in downloads and the title
     * is logged once the sound arrives.
     */
    public DownloadContinuation(SupportedLocale appSettings, androidx.slidingpanelayout.widget.d_2
            downloads, String key, String title, SoundCallback soundCallback) {
        this.kind = 1;
        this.owner = appSettings;
        this.key = key;
        this.item = title;
        this.holder = downloads;
        this.callback = soundCallback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String empty = "";
        Object unitValue = UnitValue.INSTANCE;
        int i = 0;
        Object owner = this.owner;
        Object holder = this.holder;
        Object callback = this.callback;
        String item = this.item;
        String key = this.key;
        switch (this.kind) {
            case 0: {
                String targetPath = (String) callback;
                String tempPath = (String) holder;
                boolean success = (Boolean) first;
                String error = (String) second;
                OnlineBookResultCallback onlineBookResultCallback = (OnlineBookResultCallback) owner;
                if (success) {
                    try {
                        // Unpack the archive and move each extracted folder into place
                        com.bumptech.glide.d_2.d0(key, item);
                        // listFiles gives null when item is missing or is not a directory; kind 0
                        // then skips the loop and still reports success.
                        File[] files = new File(item).listFiles();
                        if (files != null) {
                            int length = files.length;
                            for (; i < length; i++) {
                                File dir = files[i];
                                // Plain files in the extraction folder are ignored; only
                                // directories are moved.
                                if (dir != null && dir.isDirectory()) {
                                    com.bumptech.glide.c_2.p(targetPath);
                                    String path = dir.getPath();
                                    KotlinIntrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                                    File file = new File(path);
                                    if (file.exists()) {
                                        try {
                                            // renameTo reports failure by returning false rather
                                            // than throwing, so a failed move is detected below
                                            // by the folder still being in place.
                                            // The catch only sees exceptions such as
                                            // SecurityException.
                                            file.renameTo(new File(targetPath));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // The folder still existing is the failure test. The
                                    // IOException reaches the outer catch and is reported as
                                    // "download failed: could not move <path> ".
                                    if (file.exists()) throw new java.io.IOException("could not move " + path);
                                    // These clean-up calls run inside the loop, once after each
                                    // folder that was moved.
                                    com.bumptech.glide.c_2.p(item);
                                    com.bumptech.glide.c_2.p(tempPath);
                                    Object lock = BookManager.lock;
                                    com.bumptech.glide.c_2.B().books = null;
                                }
                            }
                        }
                        // The success report is sent only after the loop finishes, with a fixed
                        // text.
                        onlineBookResultCallback.invoke(Boolean.TRUE, "download finished");
                    } catch (Exception e) {
                        // Any exception from unpacking, listing or moving becomes a failure
                        // report. By string concatenation, a null message shows as "download
                        // failed: null ".
                        onlineBookResultCallback.invoke(Boolean.FALSE, "download failed: " + e.getMessage() + " ");
                    }
                } else {
                    // With no error text, the message becomes "download failed:  ", the empty
                    // string standing in for a null error.
                    onlineBookResultCallback.invoke(Boolean.FALSE,
                            "download failed: " + (error != null ? error : empty) + " ");
                }
                return unitValue;
            }
            case 1: {
                // Kind 1 casts first to the sound bytes and second to the name, both taken from
                // the downloader.
                byte[] bytes = (byte[]) first;
                String name = (String) second;
                ((SoundCallback) callback).invoke(bytes, name);
                ((Set) ((androidx.slidingpanelayout.widget.d_2) holder).b).remove(key);
                String language = ((SupportedLocale) owner).getValue();
                // The event carries the locale value under "language" and the title under "title".
                Map map = CharsetTable.mapOf(new Pair("language", language), new Pair("title", item));
                Analytics.logEventWithParams(TEApplication.appContext, "soundDownloadFinished", map);
                return unitValue;
            }
            default: {
                String targetPath = (String) callback;
                String tempPath = (String) holder;
                boolean success = (Boolean) first;
                String error = (String) second;
                ToastResultCallback toastResultCallback = (ToastResultCallback) owner;
                if (success) {
                    try {
                        com.bumptech.glide.d_2.d0(key, item);
                        File[] files = new File(item).listFiles();
                        // Kind 0 skips a null listing, but here the listing goes to checkNotNull.
                        // Any exception that raises becomes a failure report in the catch below.
                        KotlinIntrinsics.checkNotNull(files);
                        // A second top-level folder would be deleted with item after the first
                        // move, so such an archive is refused before anything is moved.
                        int dirCount = 0;
                        for (File f : files) {
                            if (f.isDirectory()) dirCount++;
                        }
                        // For example, an archive with top-level folders a and b gives dirCount 2.
                        // The report is "download failed: archive holds more than one directory "
                        // and no folder is moved.
                        if (dirCount > 1) throw new java.io.IOException("archive holds more than one directory");
                        int length = files.length;
                        for (; i < length; i++) {
                            File dir = files[i];
                            if (dir.isDirectory()) {
                                com.bumptech.glide.c_2.p(targetPath);
                                String path = dir.getPath();
                                KotlinIntrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                                File file = new File(path);
                                if (file.exists()) {
                                    try {
                                        file.renameTo(new File(targetPath));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (file.exists()) throw new java.io.IOException("could not move " + path);
                                com.bumptech.glide.c_2.p(item);
                                com.bumptech.glide.c_2.p(tempPath);
                                Object lock = BookManager.lock;
                                com.bumptech.glide.c_2.B().books = null;
                            }
                        }
                        // The success message is the same as kind 0's; only the callback type
                        // differs.
                        toastResultCallback.invoke(Boolean.TRUE, "download finished");
                    } catch (Exception e) {
                        toastResultCallback.invoke(Boolean.FALSE, "download failed: " + e.getMessage() + " ");
                    }
                } else {
                    toastResultCallback.invoke(Boolean.FALSE,
                            "download failed: " + (error != null ? error : empty) + " ");
                }
                return unitValue;
            }
        }
    }
}
