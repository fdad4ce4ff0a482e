package com.android.billingclient.api;

/**
 * Posts work to the main thread (the app facade G_2's U) under the name the import code uses.
 */
public final class MainThreadRunner {
    private MainThreadRunner() {
    }

    public static void post(Runnable task) {
        G_2.U(task);
    }
}
