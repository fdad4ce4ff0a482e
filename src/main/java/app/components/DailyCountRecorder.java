/*
 * Increments a per-key daily counter in the "DailyCount_Setting" preferences for non-members only;
 * QuotaManager reads the same preferences and key to work out how many word pronunciations remain
 * today.
 */
package app.components;

import android.content.Context;
import android.content.SharedPreferences;

import app.db.ComponentProvider;
import com.ou.speedword.app.ate.TEApplication;
import common.Checks;

public final class DailyCountRecorder {
    public static final Object instance = Checks.lazy(new ComponentProvider(26));

    public static void recordDailyCount(DailyCountType type) {
        com.bumptech.glide.c_2.C().getClass();
        // Members are not counted.
        if (!QuotaManager.isMember()) {
            Context context = TEApplication.appContext;
            SharedPreferences sharedPreferences = com.bumptech.glide.c_2.z()
                    .getSharedPreferences("DailyCount_Setting", 0);
            if (sharedPreferences != null) {
                String key = type.getGetKeyWithToday();
                int count = sharedPreferences.getInt(key, 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // A missing key reads as 0 and is stored as 1; commit writes synchronously, so a
                // read that follows sees the new count.
                edit.putInt(key, count + 1);
                edit.commit();
            }
        }
    }
}
