/*
 * Creates one AppService lazily on the first getService call and returns that same instance
 * afterwards. The check and the creation run under the holder's lock, so concurrent first calls
 * build only one, using the application context when present.
 */
package app.util.support;

import android.content.Context;

import service.AppService;

public final class ServiceHolder {
    public static final ServiceHolder INSTANCE = new ServiceHolder();
    public AppService service = null;

    public static AppService getService(Context context) {
        ServiceHolder holder = INSTANCE;
        AppService service;
        synchronized (holder) {
            if (holder.service == null) {
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                holder.service = new AppService(appContext, 2);
            }
            service = holder.service;
        }
        return service;
    }
}
