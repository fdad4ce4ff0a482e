/*
 * Finishes a downloaded archive: when invoked with a success flag, an id string and a message, it
 * passes archivePath and extractDir to d_2.d0, requires extractDir to hold at most one directory,
 * renames that directory to targetDir, calls c_2.p on extractDir and backupDir, clears
 * c_2.B().books and reports to the stored callback. kind 0 expects an OnlineBookResultCallback and
 * any other kind a ToastResultCallback. Apart from the callback type, the two branches differ in
 * the null check on entries and in the prefix of the extraction error message. Both branches
 * return UnitValue.INSTANCE.
 */
package app.cloud;

import app.book.BookManager;

import app.onlinebook.ui.OnlineBookResultCallback;

import app.settings.ToastResultCallback;

import functions.BiFunction;

import functions.Function3;

import app.core.UnitValue;

import java.io.File;

public final class ArchiveExtractTask implements Function3 {
    /**
     * Destination path that the single extracted directory is renamed to.
     */
    public final String targetDir;
    public final String extractDir;
    public final String backupDir;
    public final String archivePath;

    /**
     * Result sink that invoke casts to OnlineBookResultCallback for kind 0 and to
     * ToastResultCallback otherwise, so a callback of the wrong type fails with ClassCastException
     * at the cast.
     */
    public final BiFunction callback;
    /**
     * Selects the branch in invoke: 0, or any other value.
     */
    public final int kind;

    public ArchiveExtractTask(String archivePath, String extractDir, BiFunction callback, String targetDir, String backupDir, int kind) 
    {
        this.kind = kind;
        this.archivePath = archivePath;
        this.extractDir = extractDir;
        this.callback = callback;
        this.targetDir = targetDir;
        this.backupDir = backupDir;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                // Unboxing p1 means a null flag throws NullPointerException before any callback
                // runs.
                boolean flag = ((Boolean) p1).booleanValue();
                String taskId = (String) p2;
                String message = (String) p3;
                OnlineBookResultCallback callback = (OnlineBookResultCallback) this.callback;
                if (flag)
                {
                    try
                    {
                        com.bumptech.glide.d_2.d0(this.archivePath, this.extractDir);

                        File unziped = new File(this.extractDir);
                        // listFiles returns null when extractDir is not a readable directory; then
                        // nothing is moved and the callback still receives TRUE with "download
                        // finished".
                        File[] files = unziped.listFiles();
                        if (files != null) {
                            // Directories are counted before any rename, so an archive with
                            // several directories is rejected without moving anything. A listing
                            // of one folder and two files gives 1 and proceeds, while two folders
                            // give 2 and the catch reports "download failed: archive holds more
                            // than one directory ".
                            int dirCount = 0;
                            for (File f : files) {
                                if (f != null && f.isDirectory()) dirCount++;
                            }
                            if (dirCount > 1) {
                                throw new IllegalStateException("archive holds more than one directory");
                            }
                            for (File file : files) {
                                if (file != null && file.isDirectory()) {
                                    com.bumptech.glide.c_2.p(this.targetDir);
                                    File dir = new File(file.getPath());
                                    boolean moved = false;
                                    if (dir.exists()) {
                                        try {
                                            // renameTo reports failure by returning false rather
                                            // than throwing; moved then stays false and the check
                                            // below turns it into an exception that the outer
                                            // catch reports.
                                            moved = dir.renameTo(new File(this.targetDir));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    if (!moved) {
                                        throw new IllegalStateException("move failed: " + dir.getPath());
                                    }

                                    // These calls run only after a successful rename inside the
                                    // loop, so they are skipped when the listing has no
                                    // subdirectory.
                                    com.bumptech.glide.c_2.p(this.extractDir);
                                    com.bumptech.glide.c_2.p(this.backupDir);
                                    Object book = BookManager.lock;
                                    com.bumptech.glide.c_2.B().books = null;
                                }
                            }
                        }
                        callback.invoke(Boolean.TRUE, "download finished");
                    }
                    catch (Exception exception)
                    {
                        callback.invoke(Boolean.FALSE, "download failed: " + exception.getMessage() + " ");
                    }
                }
                else
                {
                    // A null message becomes an empty string, giving "download failed:  " with two
                    // spaces.
                    callback.invoke(Boolean.FALSE, "download failed: " + (message != null ? message : "") + " ");
                }
                return UnitValue.INSTANCE;
            }
            default: {
                boolean success = ((Boolean) p1).booleanValue();
                String taskId = (String) p2;
                String message = (String) p3;

                ArchiveExtractTask cloudsave = this;
                    
                    ToastResultCallback resultCallback = (ToastResultCallback) cloudsave.callback;
                    if (success) {

                        try
                        {
                            com.bumptech.glide.d_2.d0(archivePath, cloudsave.extractDir);
                            File unziped = new File(cloudsave.extractDir);
                            File[] files = unziped.listFiles();
                            if (files != null) {
                                int dirCount = 0;
                                for (File f : files) {
                                    if (f != null && f.isDirectory()) dirCount++;
                                }
                                if (dirCount > 1) {
                                    throw new IllegalStateException("archive holds more than one directory");
                                }
                                for (File file : files) {
                                    // Unlike kind 0, entries are not null-checked before
                                    // isDirectory.
                                    if (file.isDirectory()) {
                                        com.bumptech.glide.c_2.p(cloudsave.targetDir);
                                        File f2 = new File(file.getPath());
                                        boolean moved = false;
                                        if (f2.exists()) {
                                            try {
                                                moved = f2.renameTo(new File(cloudsave.targetDir));
                                            } catch (Exception error) {
                                                error.printStackTrace();
                                            }
                                        }
                                        if (!moved) {
                                            throw new IllegalStateException("move failed: " + f2.getPath());
                                        }

                                        com.bumptech.glide.c_2.p(cloudsave.extractDir);
                                        com.bumptech.glide.c_2.p(cloudsave.backupDir);
                                        Object book = BookManager.lock;
                                        com.bumptech.glide.c_2.B().books = null;
                                    }
                                }
                            }

                            resultCallback.invoke(Boolean.TRUE, "download finished");
                        } catch (Exception e) {
                            // Errors from d_2.d0, the directory count or the move get the "unzip
                            // failed: " prefix here instead of "download failed: ".
                            resultCallback.invoke(Boolean.FALSE, "unzip failed: " + e.getMessage() + " ");
                        }
                    } else {
                        resultCallback.invoke(Boolean.FALSE, "download failed: " + (message != null ? message : "") + " ");
                    }

                return UnitValue.INSTANCE;
            }
        }
    }
}
