package com.bumptech.glide;

import android.content.Context;

import app.components.QuotaManager;

/**
 * The app's application-wide services as the settings rows reach them; the same objects as
 * c_2 hands out.
 */
public final class AppServices {
    private AppServices() {
    }

    public static Context getAppContext() {
        return c_2.z();
    }

    public static QuotaManager getQuotaManager() {
        return c_2.C();
    }
}
