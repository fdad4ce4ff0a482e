package common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.billing.IapRequestHelper;
import app.wxlogin.WxLoginHelper;
import delegates.SynchronizedLazy;
import hms.HwSubscriptionManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Small shared helpers of the app: lazily created singletons, the shared helpers they hold, argument and
 * index checks, equality, and day dates.
 */
public final class Checks {

    private Checks() {
    }

    // ---- lazily created singletons ----

    public static <T> SynchronizedLazy<T> lazy(Function0<? extends T> initializer) {
        return new SynchronizedLazy<>(initializer);
    }

    public static <T> SynchronizedLazy<T> lazyOf(Function0<? extends T> initializer) {
        return new SynchronizedLazy<>(initializer);
    }

    public static <T> SynchronizedLazy<T> create(Function0<? extends T> initializer) {
        return new SynchronizedLazy<>(initializer);
    }

    public static <T> SynchronizedLazy<T> createLazy(Function0<? extends T> initializer) {
        return new SynchronizedLazy<>(initializer);
    }

    public static <T> SynchronizedLazy<T> check(Function0<? extends T> initializer) {
        return new SynchronizedLazy<>(initializer);
    }

    // ---- the shared helpers held by those singletons ----

    /** The WeChat login helper (its IWXAPI is getApi()). */
    public static WxLoginHelper wxLoginHelper() {
        return (WxLoginHelper) ((kotlin.Lazy) WxLoginHelper.holder).getValue();
    }

    public static WxLoginHelper wechat() {
        return wxLoginHelper();
    }

    public static WxLoginHelper getInstance() {
        return wxLoginHelper();
    }

    /** The Huawei in-app purchase helper. */
    public static IapRequestHelper getIapRequestHelper() {
        return (IapRequestHelper) ((kotlin.Lazy) IapRequestHelper.lock).getValue();
    }

    public static IapRequestHelper get() {
        return getIapRequestHelper();
    }

    public static IapRequestHelper obtain() {
        return getIapRequestHelper();
    }

    public static HwSubscriptionManager hwSubscriptionManager() {
        return (HwSubscriptionManager) ((kotlin.Lazy) HwSubscriptionManager.holder).getValue();
    }

    // ---- checks ----

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** A value that must not be negative (an inset, a size). */
    public static int check(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    /** An end index for copying out of an array of the given size. */
    public static void checkRangeEnd(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String message;
            if (index < 0) {
                message = "index (" + index + ") must not be negative";
            } else if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            } else {
                message = "index (" + index + ") must be less than size (" + size + ")";
            }
            throw new IndexOutOfBoundsException(message);
        }
        return index;
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String message;
            if (start < 0 || start > size) {
                message = badPositionIndex(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = badPositionIndex(end, size, "end index");
            } else {
                message = "end index (" + end + ") must not be less than start index (" + start + ")";
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /** The message for a position (0..size) that is out of range. */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }

    // ---- platform ----

    /** Whether the platform is Android 8.0 (API 26) or later. */
    public static boolean isInternal() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /** The app's version name as the package manager reports it. */
    public static String getAppVersion(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // ---- dates ----

    /** The day of a date as yyyy-MM-dd. */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String format(Date date) {
        return formatDate(date);
    }

    /** The date moved by amount units of the Calendar field. */
    public static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }
}
