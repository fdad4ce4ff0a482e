/*
 * Decides when to ask the user for a review and where to send them. showReviewPrompt keeps a call
 * counter and the user's stored answer in the PrefReviewUtility preferences, both written with
 * commit. The dialog's buttons pass this shared instance to listeners that record an answer
 * through saveReviewResult. openAppMarket walks a fixed order of store packages and hands the
 * first one whose condition holds to a_2.Q.
 */
package app.review;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.support.v4.media.session.a_2;

import app.navigation.BaseActivity;
import app.text.detect.ToastHelper;

public final class ReviewUtility {
    /**
     * Shared instance whose activity field is set by showReviewPrompt and later read by
     * saveReviewResult.
     */
    public static final ReviewUtility instance = new ReviewUtility();
    public Activity activity;

    /**
     * Reads the activity field, so it must run after showReviewPrompt has stored one; a null
     * activity makes getSharedPreferences throw. Any nonzero result stops future prompts, because
     * showReviewPrompt only proceeds while the stored value is 0.
     */
    public static void saveReviewResult(ReviewUtility reviewUtility, int i9) {
        SharedPreferences sharedPreferences = reviewUtility.activity.getSharedPreferences("PrefReviewUtility", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("PreKey_Review_Result", i9);
        edit.commit();
    }

    // Prefers the store of the device's vendor, then any installed store; otherwise asks the user to search.
    public static void openAppMarket(BaseActivity activity) {
        // The first five checks pair each store package with a vendor condition from a_2. The same
        // package names come again in the later, condition-free checks, so a store is still tried
        // when its vendor check fails.
        if (a_2.N() && a_2.M(activity.getApplicationContext(), "com.huawei.appmarket")) {
            a_2.Q(activity, activity.getPackageName(), "com.huawei.appmarket");
            return;
        }
        if (a_2.v().contains("honor") && a_2.M(activity.getApplicationContext(), "com.hihonor.appmarket")) {
            a_2.Q(activity, activity.getPackageName(), "com.hihonor.appmarket");
            return;
        }
        if (a_2.v().contains("xiaomi") && a_2.M(activity.getApplicationContext(), "com.xiaomi.market")) {
            a_2.Q(activity, activity.getPackageName(), "com.xiaomi.market");
            return;
        }
        if (a_2.v().contains("vivo") && a_2.M(activity.getApplicationContext(), "com.bbk.appstore")) {
            a_2.Q(activity, activity.getPackageName(), "com.bbk.appstore");
            return;
        }
        if (a_2.v().contains("oppo") && a_2.M(activity.getApplicationContext(), "com.oppo.market")) {
            a_2.Q(activity, activity.getPackageName(), "com.oppo.market");
            return;
        }
        // From here on, only the a_2.M result decides, in fixed order, and the first match wins.
        if (a_2.M(activity.getApplicationContext(), "com.huawei.appmarket")) {
            a_2.Q(activity, activity.getPackageName(), "com.huawei.appmarket");
            return;
        }
        if (a_2.M(activity.getApplicationContext(), "com.hihonor.appmarket")) {
            a_2.Q(activity, activity.getPackageName(), "com.hihonor.appmarket");
            return;
        }
        if (a_2.M(activity.getApplicationContext(), "com.xiaomi.market")) {
            a_2.Q(activity, activity.getPackageName(), "com.xiaomi.market");
            return;
        }
        if (a_2.M(activity.getApplicationContext(), "com.bbk.appstore")) {
            a_2.Q(activity, activity.getPackageName(), "com.bbk.appstore");
            return;
        }
        if (a_2.M(activity.getApplicationContext(), "com.oppo.market")) {
            a_2.Q(activity, activity.getPackageName(), "com.oppo.market");
            return;
        }
        if (a_2.M(activity.getApplicationContext(), "com.tencent.android.qqdownloader")) {
            a_2.Q(activity, activity.getPackageName(), "com.tencent.android.qqdownloader");
            return;
        }
        if (a_2.M(activity.getApplicationContext(), "com.pp.assistant")) {
            a_2.Q(activity, activity.getPackageName(), "com.pp.assistant");
            return;
        }
        if (a_2.M(activity.getApplicationContext(), "com.baidu.appsearch")) {
            a_2.Q(activity, activity.getPackageName(), "com.baidu.appsearch");
            return;
        }
        if (a_2.M(activity.getApplicationContext(), "com.qihoo.appstore")) {
            a_2.Q(activity, activity.getPackageName(), "com.qihoo.appstore");
        } else if (a_2.M(activity.getApplicationContext(), "com.hiapk.marketpho")) {
            a_2.Q(activity, activity.getPackageName(), "com.hiapk.marketpho");
        } else if (a_2.M(activity.getApplicationContext(), "com.android.vending")) {
            a_2.Q(activity, activity.getPackageName(), "com.android.vending");
        } else {
            // Reached only when no listed package matched; the message names the app through a
            // string resource.
            ToastHelper.showMessage("请到应用市场搜索：" + activity.getString(2131886169));
        }
    }

    // Shows the review dialog on every third call until the user has answered it.
    public final void showReviewPrompt(BaseActivity activity) {
        // Stored first so that the dialog listeners can later save a result through
        // saveReviewResult.
        this.activity = activity;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("PrefReviewUtility", 0);
        if ((sharedPreferences != null ? sharedPreferences.getInt("PreKey_Review_Result", 0) : 0) == 0) {
            SharedPreferences sharedPreferences2 = activity.getSharedPreferences("PrefReviewUtility", 0);
            if (sharedPreferences2 != null) {
                // The counter advances on every call while the result is unset. Stored values 2, 5
                // and 8 become 3, 6 and 9 and show the dialog, while a stored 0 becomes 1 and does
                // not.
                int i9 = sharedPreferences2.getInt("PreKey_UserReview_needed_show_times", 0) + 1;
                if (i9 % 3 == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // Not cancelable, so the dialog closes only through one of its three buttons,
                    // each given a listener that holds this instance.
                    builder.setTitle(activity.getString(2131886751)).setMessage(activity.getString(2131886750)).setCancelable(false).setPositiveButton(activity.getString(2131886749), new ReviewPositiveListener(this, activity)).setNeutralButton(activity.getString(2131886747), new ReviewChoiceListener(this, 1)).setNegativeButton(activity.getString(2131886748), new ReviewChoiceListener(this, 0));
                    builder.create().show();
                }
                // The counter is written whether or not the dialog appeared.
                SharedPreferences.Editor edit = sharedPreferences2.edit();
                edit.putInt("PreKey_UserReview_needed_show_times", i9);
                edit.commit();
            }
        }
    }
}
