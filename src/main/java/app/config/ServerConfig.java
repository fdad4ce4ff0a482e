/*
 * Answers feature questions from a map of integers keyed by ConfigFlag names, and uses each flag's
 * default when a key is absent. refreshServerConfig throttles requests with a timestamp stored in
 * SharedPreferences, calls fetchServerConfig, and then records the time. isEnabled and
 * isServerEnabled both delegate to isPublishEnabled.
 */
package app.config;

import common.Checks;

import app.db.ComponentProvider;

import app.settings.ResultCallbackDispatcher;

import app.timing.TickerSettings;

import app.timing.TimeTicker;

import kotlin.Lazy;

import com.bumptech.glide.c_2;

import com.bumptech.glide.d_2;

import com.ou.android.network.HttpMethod;

import com.ou.android.network.ResponseCallback;

import com.ou.speedword.app.ate.TEApplication;

import app.util.support.AppUtils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

public final class ServerConfig {
    
    /**
     * Raw map from flag name to Integer. A missing key means the flag's default applies.
     */
    public LinkedHashMap values;
    public static final Object lazyInstance;
    public static final Object Companion = null;

    /** The server values by flag name (the same map as values). */
    public final LinkedHashMap getFlags() {
        return this.values;
    }

    /** True when publishing (sharing) books is on; see isPublishEnabled. */
    public final boolean isEnabled() {
        return isPublishEnabled();
    }

    public final boolean isServerEnabled() {
        return isPublishEnabled();
    }

    static {
        lazyInstance = Checks.lazy(new ComponentProvider(23));
    }

    /**
     * Reads the text type, which is 1 when absent, and maps codes 1 to 7 to fixed label strings.
     * Any other code, such as 0 or 8, returns null, so callers must handle having no label. An
     * empty map gives 1 and so the first label.
     */
    public final String recommendTextLabel() {
        Integer num;
        LinkedHashMap linkedHashMap = this.values;
        ConfigFlag flag = ConfigFlag.Android_Member_PriceTag_RecommendTextType;
        Integer num2 = (Integer) linkedHashMap.get("Android_Member_PriceTag_RecommendTextType");
        if (num2 != null) {
            num = num2.intValue();
        } else {
            num = flag.getDefaultValue();
        }

        switch (num) {
            case 1:
                return "\u63a8\u8350";
            case 2:
                return "\u70ed\u95e8";
            case 3:
                return "\u70ed\u5356";
            case 4:
                return "\u9650\u65f6\u4f18\u60e0";
            case 5:
                return "\u4f18\u60e0";
            case 6:
                return "\u65b0\u7528\u6237";
            case 7:
                return "\u8d85\u503c";
            default:
                return null;
        }
    }

    /**
     * Publishing is on only when both publish flags equal exactly 1. Both default to 1, so an
     * empty map yields true, while a server value of 0 or 2 for either flag yields false.
     */
    public final boolean isPublishEnabled() {
        LinkedHashMap linkedHashMap = this.values;
        ConfigFlag flag = ConfigFlag.BookOnline_Publish_is_ON;
        Integer num = (Integer) linkedHashMap.get("BookOnline_Publish_is_ON");
        int defaultValue = num != null ? num.intValue() : flag.getDefaultValue();

        if (defaultValue == 1) {
            ConfigFlag publishFlag = ConfigFlag.Android_BookOnline_Publish_Sub_Cns_is_ON;
            Integer publishValue = (Integer) linkedHashMap.get("Android_BookOnline_Publish_Sub_Cns_is_ON");
            int publishDefault = publishValue != null ? publishValue.intValue() : publishFlag.getDefaultValue();
            if (publishDefault == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing without a network. Otherwise it reads TT_LastTime from the private file
     * Pref_updateServerConfigs and fetches unless too few minutes have passed. A missing time, or
     * one that fails to parse, lets the fetch go ahead.
     */
    public final void refreshServerConfig() {
        Context appContext = TEApplication.appContext;
        if (AppUtils.isNetworkAvailable(c_2.z())) {
            Context context = c_2.z();
            TimeTicker timeTicker = TimeTicker.updateServerConfigs;
            String prefSuffix;
            switch (timeTicker) {
                case updateServerConfigs:
                    prefSuffix = "updateServerConfigs";
                    break;
                default:
                    prefSuffix = "";
                    break;
            }

            SharedPreferences mSP = context.getSharedPreferences("Pref_".concat(prefSuffix), 0);
            if (mSP != null) {
                String string = mSP.getString("TT_LastTime", null);
                if (string != null) {
                    try {
                        Date current = new Date();
                        Date parse = TickerSettings.dateFormat.parse(string);
                        // Elapsed whole minutes, truncated: 2,700,000 ms divided by 60,000 gives
                        // 45, and a gap of 59 seconds gives 0.
                        long diffMinutes = (current.getTime() - parse.getTime()) / TimeUnit.MINUTES.toMillis(1L);
                        // The last update is more recent than the ticker's minimum interval: skip this one.
                        if (TickerSettings.minIntervalMinutes(timeTicker) > diffMinutes) {
                            TickerSettings.minIntervalMinutes(timeTicker);
                            return;
                        }
                        TickerSettings.minIntervalMinutes(timeTicker);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The time is stored once this call returns, with TT_LastResult set to true. commit
            // writes it before this method ends, so the next refresh inside the interval returns
            // early.
            fetchServerConfig();

            Context savedContext = c_2.z();
            TimeTicker savedTicker = TimeTicker.updateServerConfigs;
            String savedPrefSuffix;
            switch (savedTicker) {
                case updateServerConfigs:
                    savedPrefSuffix = "updateServerConfigs";
                    break;
                default:
                    savedPrefSuffix = "";
                    break;
            }
            savedContext.getSharedPreferences("Pref_".concat(savedPrefSuffix), 0).edit().putString("TT_LastTime", TickerSettings.dateFormat.format(new Date())).putBoolean("TT_LastResult", true).commit();
        }
    }

    public final void fetchServerConfig() {
        // Calling getValue makes sure the holder's lazy value is built before the request is sent.
        ConfigHolder configHolder = (ConfigHolder) ((Lazy) ConfigHolder.lazyInstance).getValue();

        // The callbacks nest: ResponseCallback holds the outer dispatcher, which holds the inner
        // one holding this instance.
        ResultCallbackDispatcher callback = new ResultCallbackDispatcher(9, this);
        ResultCallbackDispatcher wrapper = new ResultCallbackDispatcher(10, callback);
        d_2.k("https://config.vocab-service.example/app/servercfg", HttpMethod.Get, null, new ResponseCallback(0, wrapper));
    }
}
