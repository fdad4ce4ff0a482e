package tasks;

import app.cloud.SubscriptionSyncTask;

import com.android.billingclient.api.G_2;
import com.ou.android.network.HttpMethod;
import com.ou.android.network.ResponseCallback;
import com.ou.speedword.models.managers.subscription.SubscriptionInfo;
import com.ou.speedword.models.managers.subscription.SubscriptionInfoRefresher;
import com.ou.speedword.models.managers.user.LoginManager;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * One subscription refresh, run on the refresher's thread: unless forced, it runs only while a
 * refresh is due. The signed-in user's subscription records are read from the server and the
 * first one is stored as the membership record (SubscriptionSyncTask kind 1); a successful
 * reply clears the refresh-due flag and posts the sync-finished event to the open screens.
 * Without a signed-in user there is nothing to refresh.
 */
public final class RefreshTask implements Runnable {
    public final SubscriptionInfoRefresher refresher;
    public final boolean force;

    public RefreshTask(SubscriptionInfoRefresher refresher, boolean force) {
        this.refresher = refresher;
        this.force = force;
    }

    @Override
    public final void run() {
        if (!force && !refresher.needRefresh) {
            return;
        }
        Integer userId = session.LoginSession.getManager().getUserId();
        if (userId == null) {
            return;
        }
        final String userIdText = String.valueOf(userId);
        ArrayList params = new ArrayList();
        params.add(new Pair(SubscriptionInfo.SubscriptionField.UserId.getValue(), userId));
        Function3 onReply = (success, message, data) -> {
            new SubscriptionSyncTask(1).invoke(success, userIdText, data);
            if (((Boolean) success).booleanValue()) {
                refresher.setNeedRefresh(false);
                G_2.I().b(null, "Subscribe.SubscriptionInfo_Changed_with_sync_finished");
            }
            return Unit.INSTANCE;
        };
        com.bumptech.glide.d_2.k("https://api.example/speedword/subscription", HttpMethod.Get, params,
                new ResponseCallback(0, onReply));
    }
}
