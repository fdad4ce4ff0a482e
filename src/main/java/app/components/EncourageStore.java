/*
 * Reads the reward count stored for a RewardType under its dated key in the "Encourage_Setting"
 * preferences; QuotaManager adds these counts to the daily pronunciation limit.
 */
package app.components;

import android.content.Context;
import android.content.SharedPreferences;

import app.db.ComponentProvider;
import com.ou.speedword.app.ate.TEApplication;
import common.Checks;

public final class EncourageStore {
    public static final Object instance = Checks.lazy(new ComponentProvider(27));

    public static int getEncourageCount(RewardType type) {
        Context context = TEApplication.appContext;
        SharedPreferences sharedPreferences = com.bumptech.glide.c_2.z().getSharedPreferences("Encourage_Setting", 0);
        // A missing preferences object and a missing key both give 0 extra uses.
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(type.getGetKeyWithToday(), 0);
        }
        return 0;
    }
}
