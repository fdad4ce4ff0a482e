/*
 * Keeps one cache object per application package, created on first request and reused afterwards.
 * Lookup and creation both happen under one static lock, so two threads asking for the same
 * package get the same instance.
 */
package appcache;

import config.AppCacheInterface;

import defaults.DefaultPackageCache;

import android.content.Context;

import java.util.HashMap;

public abstract class PackageCacheBase implements AppCacheInterface {
    public static final HashMap instances = new HashMap();
    public static final Object lock = new Object();

    public static PackageCacheBase getInstance(Context context) {
        // Prefers the application context so the cached object does not hold on to an activity;
        // the given context is used only when that is null.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        String packageName = context.getPackageName();
        synchronized (PackageCacheBase.lock) {
            HashMap map = instances;
            PackageCacheBase packageCacheBase = (PackageCacheBase) map.get(packageName);
            if (packageCacheBase != null) {
                return packageCacheBase;
            }
            DefaultPackageCache defaultPackageCache = new DefaultPackageCache(context, packageName);
            map.put(packageName, defaultPackageCache);
            return defaultPackageCache;
        }
    }
}
