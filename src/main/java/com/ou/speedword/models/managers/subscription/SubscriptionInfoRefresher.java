/*
 * Holds a refresh-needed flag that is saved to shared preferences, and runs refresh work on a
 * background executor of its own. refreshAsync queues a RefreshTask that gets this refresher and
 * the caller's flag. Because the executor has one thread, queued refreshes run one at a time in
 * the order they were submitted.
 */
package com.ou.speedword.models.managers.subscription;

import android.content.Context;
import android.content.SharedPreferences;

import com.ou.speedword.app.ate.TEApplication;

import intrinsics.KotlinIntrinsics;

import app.components.ProviderFactory;

import common.Checks;

import kotlin.LazyThreadSafetyMode;

import tasks.RefreshTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SubscriptionInfoRefresher {
    public static final Object lazyInstance;
    public final ExecutorService executor;
    public boolean needRefresh;

    static {
        // Forces the enum to be initialised first
        LazyThreadSafetyMode[] values = LazyThreadSafetyMode.values();
        lazyInstance = Checks.lazyOf(new ProviderFactory(4));
    }

    public SubscriptionInfoRefresher() {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        KotlinIntrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor(...)");
        this.executor = newSingleThreadExecutor;
    }

    public final void refreshAsync(boolean z) {
        this.executor.execute(new RefreshTask(this, z));
    }

    /**
     * Updates the in-memory flag first. If the preferences object is null, only the write is
     * skipped.
     */
    public final void setNeedRefresh(boolean z) {
        this.needRefresh = z;
        Context context = TEApplication.appContext;
        SharedPreferences sharedPreferences = com.bumptech.glide.c_2.z()
                .getSharedPreferences("Sub_scription_Info_Manager", 0);
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("is_need_a_refresh", this.needRefresh);
            // commit writes synchronously and blocks the calling thread until the value is stored
            // under is_need_a_refresh.
            edit.commit();
        }
    }
}
