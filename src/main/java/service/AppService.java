package service;

import android.content.Context;

/**
 * The app's service connection helper: holds the application context it works with (built with
 * that context by ServiceHolder, or by ComponentProvider 4 with the app's context).
 */
public final class AppService {
    public final Context appContext;
    public final int kind;

    public AppService() {
        this(com.bumptech.glide.c_2.z(), 0);
    }

    public AppService(Context appContext, int kind) {
        this.appContext = appContext;
        this.kind = kind;
    }
}
