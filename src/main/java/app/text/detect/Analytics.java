/*
 * Reports named events to the Umeng analytics agent. The one-argument form supplies the
 * application context.
 */
package app.text.detect;

import android.content.Context;
import android.os.Bundle;

import com.ou.speedword.app.ate.TEApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;
import java.util.Map;

public abstract class Analytics {
    public static void logEvent(String str) {
        logEventWithParams(TEApplication.context, str, null);
    }

    public static void logEventWithParams(Context context, String str, Map map) {
        // The event is sent using only the context and the name, before the map is read.
        MobclickAgent.onEvent(context, str);
        Bundle bundle = new Bundle();
        if (map != null) {
            // Copies each non-null map value into a Bundle as a string. Keys and values must be
            // Strings, or the casts throw ClassCastException.
            Iterator it = map.keySet().iterator();
            while (it.hasNext()) {
                String str2 = (String) it.next();
                if (map.get(str2) != null) {
                    bundle.putString(str2, (String) map.get(str2));
                    String str3 = (String) map.get(str2);
                }
            }
        }
    }
}
