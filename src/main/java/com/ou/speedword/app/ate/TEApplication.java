package com.ou.speedword.app.ate;

import android.app.Application;
import android.content.Context;

/**
 * The application class named in the manifest. It keeps the application context in two static
 * fields that code without an Activity at hand reads; both are set before any screen starts.
 */
public class TEApplication extends Application {
    public static Context appContext;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        context = appContext;
    }
}
