/*
 * Keeps one shared reminder state, built once in the static initializer: an on/off switch and a
 * daily time, both mirrored as strings in the "Common_Pref" preferences. The time is held as a
 * Date parsed with the "HH:mm" format and written back in that format, with "18:00" used whenever
 * no time is set. The alarm helpers wrap AlarmManager around a broadcast PendingIntent to
 * RemindReceiver that carries a notification id, title and message. The initializer reads
 * TEApplication.appContext, so that context must be set before this class is first touched.
 */
package app.remind;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.models.managers.remind.RemindReceiver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class RemindManager {
    public boolean enabled;
    public Date remindTime;
    public SimpleDateFormat timeFormat;
    public Context context;
    public static final RemindManager instance;

    /**
     * Arms an alarm for the given Date through the system alarm service; with repeating set,
     * AlarmManager fires it again every 86,400,000 ms, that is every 24 hours, after the first
     * trigger. Scheduling again with an equal PendingIntent replaces the earlier alarm, since
     * AlarmManager matches alarms by their PendingIntent.
     */
    public final void scheduleAlarm(PendingIntent intent, Date date, boolean repeating) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(13, 0);
        AlarmManager alarmManager = (AlarmManager) this.context.getSystemService("alarm");
        if (repeating) {
            alarmManager.setRepeating(0, calendar.getTimeInMillis(), 86400000L, intent);
        } else {
            alarmManager.set(0, calendar.getTimeInMillis(), intent);
        }
    }

    /**
     * Removes any alarm whose PendingIntent matches this one; matching ignores extras, so an
     * intent rebuilt by createNotificationIntent with the same id is enough, whatever its title
     * and message.
     */
    public final void cancelAlarm(PendingIntent intent) {
        ((AlarmManager) this.context.getSystemService("alarm")).cancel(intent);
    }

    // Asks AppOpsManager through reflection whether notifications may be posted.
    public final boolean canPostNotifications() {
        Context context = this.context;
        AppOpsManager appOps = (AppOpsManager) context.getSystemService("appops");
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String packageName = context.getApplicationContext().getPackageName();
        int uid = applicationInfo.uid;

        try {
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOp = appOpsClass.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            // The field is static, so the object passed to get is ignored; its value is the
            // operation code handed to checkOpNoThrow.
            Integer op = (Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class);
            op.intValue();
            // Only a result of 0 counts as permitted; any other mode, and any reflection failure
            // caught below, ends in false.
            if (((Integer) checkOp.invoke(appOps, op, Integer.valueOf(uid), packageName)).intValue() == 0) {
                return true;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The id is used both as the PendingIntent's request code and as an extra, so distinct ids
     * give distinct PendingIntents that can be scheduled and cancelled separately, while a
     * repeated id resolves to the same one.
     */
    public final PendingIntent createNotificationIntent(int id, String title, String message) {
        Context context = this.context;
        Intent intent = new Intent(context, RemindReceiver.class);
        intent.putExtra("Remind.kNotification.id", id);
        intent.putExtra("Remind.kNotification.title", title);
        intent.putExtra("Remind.kNotification.msg", message);
        return PendingIntent.getBroadcast(context, id, intent, 201326592);
    }

    /**
     * Returns null instead of throwing when the text does not fit "HH:mm"; a ParseException is
     * printed and any other Throwable is dropped silently. Single-digit fields are accepted, so
     * "7:5" parses to a Date for 07:05.
     */
    public final Date parseTime(String time) {
        try {
            return this.timeFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Returns "18:00" only when remindTime is null, so a failed parse elsewhere shows up as this
     * default; otherwise the stored time is formatted, e.g. a Date parsed from "7:5" comes back as
     * "07:05".
     */
    public final String formatTime() {
        if (this.remindTime != null) {
            Date time = this.remindTime;
            if (time == null) {
                return null;
            } else {
                return this.timeFormat.format(time);
            }
        } else {
            return "18:00";
        }
    }

    public static String readPreference(String key) {
        // A missing key yields null, which the initializer uses to tell an unset preference from a
        // stored one.
        SharedPreferences pref = TEApplication.appContext.getSharedPreferences("Common_Pref", 0);
        return pref.getString(key, null);
    }

    /**
     * Stores the flag as the string "true" or "false" rather than as a boolean, matching how the
     * initializer reads it back with Boolean.parseBoolean; commit writes synchronously before
     * returning.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        Context appContext = TEApplication.appContext;
        String valueStr = String.valueOf(enabled);
        SharedPreferences.Editor editor = appContext.getSharedPreferences("Common_Pref", 0).edit();
        editor.putString("RemindMeKey.kRemindSwitch", valueStr);
        editor.commit();
    }

    static {
        // timeFormat must be assigned before parseTime and formatTime are called below, and
        // instance is published only after the stored values are loaded.
        RemindManager remindManager = new RemindManager();
        remindManager.enabled = true;
        remindManager.remindTime = (Date) null;
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        remindManager.timeFormat = formatter;
        remindManager.context = TEApplication.appContext;
        String preference = RemindManager.readPreference("RemindMeKey.kRemindSwitch");
        if (preference != null) {
            // Any stored text other than "true", in any letter case, reads as false; setEnabled
            // then writes the same value back.
            boolean bool = Boolean.parseBoolean(readPreference("RemindMeKey.kRemindSwitch"));
            remindManager.setEnabled(bool);
        }

        preference = RemindManager.readPreference("RemindMeKey.kRemindLearn");
        if (preference != null) {
            // A stored time is parsed and written back normalised, e.g. "9:30" becomes "09:30". If
            // parsing fails, remindTime stays null and "18:00" is saved in its place.
            Date parsePreference = remindManager.parseTime(RemindManager.readPreference("RemindMeKey.kRemindLearn"));
            remindManager.remindTime = parsePreference;
            String fmtTime = remindManager.formatTime();
            SharedPreferences.Editor editor = TEApplication.appContext.getSharedPreferences("Common_Pref", 0).edit();
            editor.putString("RemindMeKey.kRemindLearn", fmtTime);
            editor.commit();
        } else {
            // With nothing stored, formatTime returns the "18:00" default while remindTime is
            // still null. Parsing that string gives remindTime a real Date, and saving the default
            // means the next start takes the stored branch.
            String defaultTime = remindManager.formatTime();
            Date parsePreference = remindManager.parseTime(defaultTime);
            remindManager.remindTime = parsePreference;
            String fmtTime = remindManager.formatTime();
            SharedPreferences.Editor editor = TEApplication.appContext.getSharedPreferences("Common_Pref", 0).edit();
            editor.putString("RemindMeKey.kRemindLearn", fmtTime);
            editor.commit();
        }
        instance = remindManager;
    }
}
