/*
 * Posts a reminder notification when a broadcast arrives, built from the id, title and message
 * extras of the intent. On API 26 and above it first registers a high-importance channel named
 * after the reminder id. It then builds a notification that opens RootActivity when tapped and
 * posts it under that same id.
 */
package com.ou.speedword.models.managers.remind;

import core.NotificationBuilder;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ou.speedword.R;
import com.ou.speedword.root.RootActivity;

public class RemindReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        // Defaults to 0 when the extra is absent. The one id serves as channel id, PendingIntent
        // request code and notify id, so a reminder posted again with the same id replaces the
        // earlier one.
        int intExtra = intent.getIntExtra("Remind.kNotification.id", 0);
        String stringExtra = intent.getStringExtra("Remind.kNotification.title");
        String stringExtra2 = intent.getStringExtra("Remind.kNotification.msg");
        if (Build.VERSION.SDK_INT >= 26) {
            String str = context.getString(R.string.default_notification_channel_id);
            // The channel id is the reminder id as text, so each distinct id gets its own channel,
            // all shown under the same default channel name.
            NotificationChannel channel = new NotificationChannel(String.valueOf(intExtra), str, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(android.graphics.Color.GREEN);
            channel.enableVibration(true);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setBypassDnd(false);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400});
            notificationManager.createNotificationChannel(channel);
        }
        // The id goes back into the launch intent, where RootActivity reads it in onCreate or
        // onNewIntent.
        Intent intent2 = new Intent(context, RootActivity.class);
        intent2.putExtra("Remind.kNotification.id", intExtra);
        // Using the id as the request code keeps the PendingIntents of different reminders apart.
        PendingIntent activity = PendingIntent.getActivity(context, intExtra, intent2, 201326592);
        // Big text style lets the expanded notification show the full message rather than a single
        // truncated line.
        NotificationCompat.BigTextStyle copyToBooksBinding = new NotificationCompat.BigTextStyle();
        copyToBooksBinding.setBigContentTitle(NotificationBuilder.textOf(stringExtra));
        copyToBooksBinding.bigText(NotificationBuilder.textOf(stringExtra2));
        // The builder's channel id matches the channel created above, which is what lets the
        // notification show on API 26 and above.
        NotificationBuilder notificationBuilder = new NotificationBuilder(context, String.valueOf(intExtra));
        notificationBuilder.contentTitle = NotificationBuilder.textOf(stringExtra);
        notificationBuilder.contentText = NotificationBuilder.textOf(stringExtra2);
        notificationBuilder.notification.icon = R.drawable.appicon;
        notificationBuilder.notification.defaults = -1;
        Notification notification = notificationBuilder.notification;
        notification.flags |= 1;
        notificationBuilder.contentIntent = activity;
        notification.flags |= 16;
        notificationBuilder.setStyle(copyToBooksBinding);
        notificationManager.notify(intExtra, notificationBuilder.build());
    }
}
