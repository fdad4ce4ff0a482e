/*
 * Puts a SystemForegroundService into the foreground state with the given notification id and
 * notification, passing the foreground service type where the platform supports it.
 */
package app.service;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * All four values are fixed at construction, so the task can be posted to another thread and run
 * later unchanged.
 */
public final class ForegroundNotificationTask implements Runnable {
    public final int notificationId;
    public final Notification notification;
    public final int foregroundServiceType;
    public final SystemForegroundService service;

    public ForegroundNotificationTask(SystemForegroundService systemForegroundService, int notificationId, Notification notification, int foregroundServiceType) {
        this.service = systemForegroundService;
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        int i = this.notificationId;
        Service service = this.service;
        Notification notification = this.notification;

        // The three-argument startForeground overload exists only from API 29. Older devices use
        // the two-argument form, and foregroundServiceType is then unused.
        if (Build.VERSION.SDK_INT >= 29) {
            service.startForeground(i, notification, foregroundServiceType);
        } else {
            service.startForeground(i, notification);
        }
    }
}
