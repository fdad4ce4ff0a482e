package android.support.v4.media.session;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ou.speedword.models.managers.bookonline.OnlineBookApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.config.ServerConfig;
import app.util.support.AppUtils;
import purchase.PurchaseStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The app's helpers for its server flags, membership store and online book calls, the device
 * (maker, installed app stores, permissions, identifier), confirm dialogs, one-time swipe tips,
 * one-element lists, resource names and log output.
 */
public final class a_2 {
    /** Set once the one-time backup hint of the settings screen was shown in this process. */
    public static boolean b;

    private a_2() {
    }

    // ---- singletons ----

    public static ServerConfig z() {
        return (ServerConfig) ((Lazy) ServerConfig.lazyInstance).getValue();
    }

    public static PurchaseStore w() {
        return (PurchaseStore) ((Lazy) PurchaseStore.instance).getValue();
    }

    public static OnlineBookApi y() {
        return (OnlineBookApi) ((Lazy) OnlineBookApi.lazyInstance).getValue();
    }

    // ---- device ----

    /** The device maker, lower case (e.g. "huawei", "xiaomi"). */
    public static String v() {
        String maker = Build.MANUFACTURER;
        return maker == null ? "" : maker.toLowerCase(Locale.ROOT);
    }

    /** True on a Huawei device, where the Huawei services (sign-in, in-app purchases, AppGallery) are used. */
    public static Boolean N() {
        return Boolean.valueOf("huawei".equals(v()));
    }

    /** True when an app (an app store) is installed. */
    public static boolean M(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens this app's page in the given app store. */
    public static void Q(Activity activity, String appPackage, String storePackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        intent.setPackage(storePackage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("a_2", "no store " + storePackage, e);
        }
    }

    /** PackageManager.PERMISSION_GRANTED (0) when the app holds the permission. */
    public static int e(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** True when the membership status can be refreshed from the server (the device is online). */
    public static boolean P(Context context) {
        return context != null && AppUtils.isNetworkAvailable(context);
    }

    /** The device identifier sent with orders. */
    public static String E() {
        Context context = com.bumptech.glide.c_2.z();
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // ---- dialogs ----

    /**
     * A confirm dialog: title is the first of title and subtitle that is given; onConfirm runs
     * when the user agrees. mask is the Kotlin default-argument mask of the call (the optional
     * arguments left out).
     */
    public static void j(String title, String subtitle, String message, Activity activity, Function0 onConfirm, int mask) {
        new AlertDialog.Builder(activity)
                .setTitle(title != null ? title : subtitle)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.invoke())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** A confirm dialog with its own button texts; onConfirm runs on the positive button. */
    public static void h(String title, String message, String positive, String negative, Activity activity, Function0 onConfirm) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> onConfirm.invoke())
                .setNegativeButton(negative, null)
                .show();
    }

    /**
     * A two-way question: onPositive or onNegative runs for the chosen button, then afterwards
     * runs in both cases.
     */
    public static void i(String title, String message, String positive, String negative, Activity activity,
                         Function0 onPositive, Function0 onNegative, Function0 afterwards) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, (dialog, which) -> {
                    onPositive.invoke();
                    afterwards.invoke();
                })
                .setNegativeButton(negative, (dialog, which) -> {
                    onNegative.invoke();
                    afterwards.invoke();
                })
                .show();
    }

    /**
     * Shows once (per tag; always when tag is null) that a row can be swiped: the view slides left
     * and back. offset and mask are the Kotlin default arguments of the call.
     */
    public static void f0(String tag, View view, int offset, int mask) {
        if (view == null) {
            return;
        }
        if (tag != null) {
            SharedPreferences preferences = com.bumptech.glide.c_2.z().getSharedPreferences("Once_Tips", Context.MODE_PRIVATE);
            if (preferences.getBoolean(tag, false)) {
                return;
            }
            preferences.edit().putBoolean(tag, true).apply();
        }
        float distance = view.getResources().getDisplayMetrics().density * 70;
        view.animate().translationX(-distance).setStartDelay(500).setDuration(400).withEndAction(() ->
                view.animate().translationX(0).setStartDelay(600).setDuration(400).start()).start();
    }

    /** The label of a review box: its distance in days, e.g. "+4". */
    public static String u(int start) {
        return "+" + start;
    }

    // ---- lists and resources ----

    /** A list holding one element. */
    public static List R(Object element) {
        ArrayList list = new ArrayList(1);
        list.add(element);
        return list;
    }

    /** The resource name of an id (as navigation shows destinations), or the number itself. */
    public static String t(Context context, int id) {
        if (id <= 0x00FFFFFF) {
            return String.valueOf(id);
        }
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }

    // ---- logging ----

    /** The log tag of a component, limited to the 23 characters Android allows. */
    public static String A(String name) {
        String tag = "TRuntime." + name;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static void r(Exception e, String name, String message) {
        Log.e(A(name), message, e);
    }

    public static void p(String name, String format, Object arg) {
        Log.d(A(name), String.format(format, arg));
    }
}
