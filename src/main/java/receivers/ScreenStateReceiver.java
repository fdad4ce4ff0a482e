package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.G_2;

import screen.ScreenStatus;

/**
 * Follows the screen state (SCREEN_ON / SCREEN_OFF / USER_PRESENT), registered by RootActivity.
 * The kind says who registered it (1: the main screen). Each action is posted on the app's event
 * bus under its own name, with the action as the event, for BaseActivity's onScreenOn/onScreenOff;
 * ScreenStatus.locked is set when the screen goes off and cleared once the unlock is posted.
 */
public final class ScreenStateReceiver extends BroadcastReceiver {
    public final int kind;

    public ScreenStateReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            ScreenStatus.locked = true;
        }
        G_2.I().b(action, action);
        if (Intent.ACTION_USER_PRESENT.equals(action)) {
            ScreenStatus.locked = false;
        }
    }
}
