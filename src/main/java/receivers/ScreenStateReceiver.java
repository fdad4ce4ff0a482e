package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Follows the screen state (SCREEN_ON / SCREEN_OFF / USER_PRESENT), registered by RootActivity.
 * The kind says who registered it (1: the main screen). screenOn and userPresent tell whether the
 * screen is lit and unlocked.
 */
public final class ScreenStateReceiver extends BroadcastReceiver {
    public static volatile boolean screenOn = true;
    public static volatile boolean userPresent = true;
    public final int kind;

    public ScreenStateReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            screenOn = true;
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            screenOn = false;
            userPresent = false;
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            screenOn = true;
            userPresent = true;
        }
    }
}
