package com.bumptech.glide;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * The app facade's context, background run and file check under the names the import code uses;
 * each is c_2's.
 */
public final class AppSettings {
    private AppSettings() {
    }

    public static Context getAppContext() {
        return c_2.z();
    }

    /** Runs task on a background thread, then after (if any) on the main thread. */
    public static void runInBackground(Function0 task, Function0 after) {
        c_2.u(task, after);
    }

    /** Whether path names an existing file. */
    public static boolean isValidFile(String path) {
        return c_2.J(path);
    }
}
