/*
 * These Robolectric tests run the app's network code against a StubServer, which is started fresh
 * before each test and stopped after it. The config test sets a value on the stub and asks
 * ServerConfig to refresh. It then checks that the value shows up in the config's map, in
 * QuotaManager and in the "ServerCfg_Setting" preferences, and that a second refresh soon after
 * leaves it unchanged. The other test passes a callback that records its arguments, and checks
 * that an error reply and then a stopped server both yield false.
 */
package com.ou.speedword;

import static com.ou.speedword.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.components.QuotaManager;
import app.config.ServerConfig;

import com.ou.android.network.HttpMethod;
import com.ou.android.network.ResponseCallback;
import com.ou.android.network.ServerEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The network layer against stubs/server, and the remote configuration. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }


    @Test
    public void remoteConfigReachesTheQuotaAndIsNotFetchedAgainWithinItsInterval() {
        server.setConfig("N_P_maxBookCount", 7);
        ServerConfig config = android.support.v4.media.session.a_2.z();
        config.refreshServerConfig();
        // Integer.valueOf(7).equals(...) returns false for a missing key (null) or a value of
        // another type, so the wait goes on instead of throwing.
        until(() -> Integer.valueOf(7).equals(config.values.get("N_P_maxBookCount")));
        assertEquals(7, QuotaManager.getMaxBookCount());
        // The default of -1 makes a missing key fail the assertion visibly rather than match.
        assertEquals(7, ApplicationProvider.getApplicationContext()
                .getSharedPreferences("ServerCfg_Setting", 0).getInt("N_P_maxBookCount", -1));

        // The stub now serves 9, so a value of 7 after the next refresh shows the refresh did not
        // apply the new value.
        server.setConfig("N_P_maxBookCount", 9);
        config.refreshServerConfig();
        // The deadline is 500 ms ahead on the monotonic nanoTime clock, so clock changes cannot
        // shorten it; any reply to the second refresh has this long to arrive before the check.
        long settled = System.nanoTime() + 500_000_000L;
        until(() -> System.nanoTime() > settled);
        assertEquals(7, QuotaManager.getMaxBookCount());
        // The stored value outlives the pruning of the daily counts: a new config starts from it.
        new app.db.ComponentProvider(26).invoke();
        assertEquals(7, ((ServerConfig) new app.db.ComponentProvider(23).invoke()).values.get("N_P_maxBookCount"));
    }

    @Test
    public void anErrorReplyAndAnUnreachableServerReachTheFailureBranch() {
        List<Object[]> replies = new ArrayList<>();
        // The callback appends each (success, message) pair and must return Unit.INSTANCE because
        // a Kotlin Function2 returning Unit is called from Java.
        Function2<Object, Object, Unit> callback = (success, message) -> {
            replies.add(new Object[] {success, message});
            return Unit.INSTANCE;
        };
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("email", "nobody@example.org"));
        params.add(new Pair<>("password", "wrong"));
        com.bumptech.glide.d_2.k("https://api.example/speedword/login", HttpMethod.Get, params, new ResponseCallback(1, callback));
        // Both calls share the replies list, so its size counts callbacks: 1 after the first call,
        // 2 after the second.
        until(() -> replies.size() == 1);
        assertFalse((Boolean) replies.get(0)[0]);
        assertNotNull(replies.get(0)[1]);

        // With the stub stopped, the same call with the same parameters finds no server and must
        // still reach the callback with false.
        server.stop();
        com.bumptech.glide.d_2.k("https://api.example/speedword/login", HttpMethod.Get, params, new ResponseCallback(1, callback));
        until(() -> replies.size() == 2);
        assertFalse((Boolean) replies.get(1)[0]);
    }
}
