/*
 * Decides whether the user may add a book, add words to a book or hear another word pronunciation
 * today, and shows a message when a limit is reached. A user is a member while a purchase record
 * is active or a gift expiry lies in the future. Members get fixed limits; others get
 * remote-config values, or each key's default when no value is set. The pronunciation allowance
 * adds stored reward counts to the daily maximum and subtracts today's recorded count. Every call
 * recomputes membership and limits.
 */
package app.components;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import app.db.ComponentProvider;
import app.book.BookManager;
import com.ou.speedword.app.ate.TEApplication;
import common.Checks;
import config.RemoteConfig;
import config.RemoteConfigKey;
import delegates.SynchronizedLazy;
import purchase.PurchaseRecord;
import purchase.PurchaseStore;
import strings.Strings;
import ui.DialogHelper;
import membership.MemberGift;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class QuotaManager {
    public static final Object instance = Checks.lazy(new ComponentProvider(28));
    /**
     * Refers to the same lazy holder as instance.
     */
    public static final Object lazyInstance = instance;

    /**
     * Returns false and shows a message once the number of books from findAll(null) is at or above
     * getMaxBookCount(); otherwise returns true.
     */
    public static boolean checkCanAddBook(QuotaManager manager, AppCompatActivity activity, int mask) {
        // Bit 2 of mask drops the activity, so the non-member branch shows only the message and
        // skips the step that takes the activity.
        if ((mask & 2) != 0) {
            activity = null;
        }
        // Members see a message that includes the limit, such as 300; non-members see a fixed
        // message.
        if (isMember()) {
            Object bookManager = BookManager.instance;
            if (com.bumptech.glide.c_2.B().findAll(null).size() >= getMaxBookCount()) {
                Context context = TEApplication.appContext;
                String message = com.bumptech.glide.c_2.z().getString(2131886514, new Object[]{Integer.valueOf(getMaxBookCount())});
                DialogHelper.showMessage(message);
                return false;
            }
        } else {
            Object bookManager = BookManager.instance;
            int size = com.bumptech.glide.c_2.B().findAll(null).size();
            com.bumptech.glide.c_2.C().getClass();
            if (size >= getMaxBookCount()) {
                if (activity != null) {
                    com.bumptech.glide.d_2.R(activity);
                }
                Context context = TEApplication.appContext;
                String message2 = com.bumptech.glide.c_2.z().getString(2131886506);
                DialogHelper.showMessage(message2);
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true for members or while uses remain; at 0 remaining it returns false, and bit 1 of
     * mask decides whether the limit message is shown.
     */
    public static boolean checkDailyWordPronLimit(QuotaManager manager, int mask) {
        boolean showToast = (mask & 1) != 0;
        if (isMember() || getRemainingWordPronCount() != 0) {
            return true;
        }
        if (showToast) {
            Object[] args = {getMaxDailyWordPronCount()};
            Context context = TEApplication.appContext;
            String message = com.umeng.commonsdk.a_2.n(args, 1, com.bumptech.glide.c_2.z(), 2131886512);
            // Multi-line messages are shown one line at a time.
            if (Strings.contains(message, "\n")) {
                for (String it : Strings.split(message, new String[]{"\n"})) {
                    DialogHelper.showMessage(it);
                }
            } else {
                DialogHelper.showMessage(message);
            }
        }
        return false;
    }

    /**
     * Both branches compare against getMaxWordCountPerBook(), which already depends on membership;
     * for example, 7000 words fails for a member because the limit is 6000. Only the message
     * differs, and members see the limit number.
     */
    public static boolean checkWordCountLimit(QuotaManager manager, int wordCount) {
        if (isMember()) {
            if (wordCount <= getMaxWordCountPerBook()) {
                return true;
            }
            Context context = TEApplication.appContext;
            String message = com.bumptech.glide.c_2.z().getString(2131886515, new Object[]{Integer.valueOf(getMaxWordCountPerBook())});
            DialogHelper.showMessage(message);
        } else if (wordCount <= getMaxWordCountPerBook()) {
            return true;
        } else {
            DialogHelper.showMessageRes(2131886513);
        }
        return false;
    }

    /**
     * Membership needs an active purchase record or, failing that, a gift expiry strictly after
     * now; a gift expiring at this exact moment counts as expired.
     */
    public static boolean isMember() {
        Object purchaseStore = PurchaseStore.instance;
        PurchaseRecord record = android.support.v4.media.session.a_2.w().record;
        if (record == null || !record.isActive()) {
            Date expireDate = ((MemberGift) ((SynchronizedLazy) MemberGift.instance).getValue()).expiresDate;
            if (expireDate == null || expireDate.compareTo(new Date()) <= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Members get a fixed 6000; others get the remote-config value if one is present, else the
     * key's default.
     */
    public static int getMaxWordCountPerBook() {
        if (isMember()) {
            return 6000;
        }
        Object remoteConfig = RemoteConfig.instance;
        // A missing entry gives null and falls through to the default; a stored value that is not
        // an Integer makes the cast throw ClassCastException.
        Integer maxWordCountPerBook = (Integer) android.support.v4.media.session.a_2.z().values.get("N_P_maxWordCountPerBook");
        if (maxWordCountPerBook != null) {
            return maxWordCountPerBook;
        }
        return RemoteConfigKey.N_P_maxWordCountPerBook.getDefaultValue();
    }

    /**
     * Same lookup as getMaxWordCountPerBook, with a member cap of 300 and the N_P_maxBookCount
     * key.
     */
    public static int getMaxBookCount() {
        if (isMember()) {
            return 300;
        }
        Object remoteConfig = RemoteConfig.instance;
        Integer maxBookCount = (Integer) android.support.v4.media.session.a_2.z().values.get("N_P_maxBookCount");
        if (maxBookCount != null) {
            return maxBookCount;
        }
        return RemoteConfigKey.N_P_maxBookCount.getDefaultValue();
    }

    public static int getMaxDailyWordPronCount() {
        if (isMember()) {
            // Members get this fixed value, but checkDailyWordPronLimit tests isMember first, so
            // for members it returns before this limit is used.
            return 1073741823;
        }
        Object remoteConfig = RemoteConfig.instance;
        Integer maxDaily = (Integer) android.support.v4.media.session.a_2.z().values.get("N_P_maxWordPronCountDaily");
        if (maxDaily != null) {
            return maxDaily;
        }
        return RemoteConfigKey.N_P_maxWordPronCountDaily.getDefaultValue();
    }

    /**
     * Remaining uses are the daily maximum plus the share-app and reward-ad counts, minus today's
     * WordPron count, floored at 0. For example, 20 + 30 + 10 − 55 gives 5; with 70 used, 60 − 70
     * = −10 becomes 0.
     */
    public static int getRemainingWordPronCount() {
        int maxDaily = getMaxDailyWordPronCount();
        Object encourageLazy = EncourageStore.instance;
        EncourageStore encourage = (EncourageStore) ((SynchronizedLazy) encourageLazy).getValue();
        int i = EncourageStore.getEncourageCount(RewardType.WordPronShareApp) + maxDaily;
        EncourageStore encourage2 = (EncourageStore) ((SynchronizedLazy) encourageLazy).getValue();
        int maxDailyWithReward = EncourageStore.getEncourageCount(RewardType.WordPronRewardAd) + i;
        DailyCountRecorder recorder = (DailyCountRecorder) ((SynchronizedLazy) DailyCountRecorder.instance).getValue();
        DailyCountType type = DailyCountType.WordPron;
        // Reads today's count without incrementing it.
        Context context = TEApplication.appContext;
        SharedPreferences sharedPreferences = com.bumptech.glide.c_2.z().getSharedPreferences("DailyCount_Setting", 0);
        int todayCount = sharedPreferences != null ? sharedPreferences.getInt(type.getGetKeyWithToday(), 0) : 0;
        int remainingCount = maxDailyWithReward - todayCount;
        return remainingCount > 0 ? remainingCount : 0;
    }

    /**
     * Formats the membership end as "yyyy-MM-dd HH:mm:ss" in the CHINA locale; with no end date it
     * returns an empty string.
     */
    public static String getCurrentDateString() {
        Date currentDate = getCurrentDate();
        if (currentDate != null) {
            String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(currentDate);
            if (format != null) {
                return format;
            }
        }
        return "";
    }

    /**
     * Returns the later of the purchase record's expireTime, read as epoch milliseconds, and the
     * gift expiry. If only one exists it is returned, and null comes back when neither does. For
     * example, expireTime 1000 ms against a gift at 2000 ms gives the gift date.
     */
    public static Date getCurrentDate() {
        Object purchaseStore = PurchaseStore.instance;
        PurchaseRecord record = android.support.v4.media.session.a_2.w().record;
        Date expirationDate = null;
        if (record != null) {
            Number number = record.expireTime;
            if (number != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(number.longValue());
                expirationDate = calendar.getTime();
            }
        }
        Date expirationDate2 = ((MemberGift) ((SynchronizedLazy) MemberGift.instance).getValue()).expiresDate;
        if (expirationDate == null || expirationDate2 == null) {
            return expirationDate == null ? expirationDate2 : expirationDate;
        }
        // When both dates are equal, compareTo returns 0 and the gift date is returned, which
        // holds the same instant.
        return expirationDate.compareTo(expirationDate2) > 0 ? expirationDate : expirationDate2;
    }

    /** The end of the membership (see getCurrentDate). */
    public static Date getMemberInfo() {
        return getCurrentDate();
    }

    /** The end of the membership as text (see getCurrentDateString). */
    public static String getMemberDescription() {
        return getCurrentDateString();
    }
}
