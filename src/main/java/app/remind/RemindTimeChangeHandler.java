/*
 * Handles a picked hour and minute: the pair becomes the manager's remindTime, is saved to
 * "Common_Pref" in "HH:mm" form, and the profile list adapter is told to redraw.
 */
package app.remind;

import app.listeners.MultiActionHandler;

import app.settings.ProfileFragment;

import android.content.SharedPreferences;
import android.widget.BaseAdapter;

import com.ou.speedword.app.ate.TEApplication;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class RemindTimeChangeHandler implements Function2 {
    public final RemindManager manager;
    public final MultiActionHandler host;

    public RemindTimeChangeHandler(RemindManager manager, MultiActionHandler host) {
        this.manager = manager;
        this.host = host;
    }

    @Override
    public final Object invoke(Object hour, Object minute) {
        Integer hourValue = (Integer) hour;
        Integer minuteValue = (Integer) minute;
        // Fields are not zero-padded, so 7 and 5 give "7:5"; parseTime accepts this and formatTime
        // then yields "07:05" for storage. A failed parse leaves remindTime null, and "18:00" is
        // stored instead.
        String time = new StringBuilder().append(hourValue).append(':').append(minuteValue).toString();
        manager.remindTime = manager.parseTime(time);
        String formatted = manager.formatTime();
        SharedPreferences.Editor editor = TEApplication.appContext.getSharedPreferences("Common_Pref", 0).edit();
        editor.putString("RemindMeKey.kRemindLearn", formatted);
        editor.commit();
        manager.formatTime();
        // host.target must be a ProfileFragment or the cast throws; an adapter not yet assigned
        // raises the uninitialized-property exception rather than skipping the refresh.
        BaseAdapter adapter = ((ProfileFragment) host.target).adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
