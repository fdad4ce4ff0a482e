/*
 * Base for the app's activities. In onCreate it sets window flags, builds an EdgeInsetsPadder from
 * bar colours and an inset mode that subclasses may override, sets the content view, toolbar and
 * title, and registers for screen and data-change events; onEvent routes these to overridable
 * hooks. Outgoing starts go through startActivity and startActivityForResult, which share
 * pendingResultCount, so nothing new starts while a result is awaited; the intent flags pick the
 * enter and exit animation. onStop checks whether the app's process is still in the foreground
 * and, if it is not, schedules reminder alarms through RemindManager, which the next onStart
 * cancels. onDestroy unregisters the activity and tears down the padder and views.
 */
package app.navigation;

import kotlin.Triple;
import app.review.AppSettings;
import app.review.EdgeInsetsPadder;
import review.EventListener;
import app.review.InsetMode;

import app.text.detect.CountryRegistry;

import app.remind.RemindManager;

import holder.ActivityHolder;

import screen.ScreenStatus;


import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.G_2;
import com.ou.android.customui.zoom.ZoomLayout;
import com.ou.speedword.R;
import com.ou.speedword.app.ate.TEActivity;
import com.ou.speedword.root.RootActivity;
import com.ou.speedword.root.report.ReportActivity;
import com.ou.speedword.root.setting.link.WebLinkActivity;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

/**
 * Subclasses supply getLayoutResId unless getCustomView returns a view. The lifecycle overrides
 * reach super only through helpers (scheduleReminders from onStart, checkAppInBackground from
 * onStop, onResumeInternal from onResume), so those calls must stay in place.
 */
public abstract class BaseActivity extends TEActivity implements EventListener {
    /**
     * Counts startActivityForResult calls still waiting: raised after each accepted request,
     * lowered in onActivityResult and reset to 0 in onResume. While it is above 0, every start
     * made through this class is dropped.
     */
    public int pendingResultCount = 0;
    /**
     * Starts true, so the first onStart cancels nothing. checkAppInBackground recomputes it on
     * every onStop from the running-process list.
     */
    public boolean isForeground = true;
    /**
     * A subclass may set this before onCreate resolves it; otherwise it becomes the first child of
     * android.R.id.content. Nulled in onDestroy.
     */
    public View rootView = null;
    public Toolbar toolbar = null;

    /**
     * Created and started in each onCreate, stopped and nulled in onDestroy. ViewBindingFragment
     * reads it to switch and restore the inset mode.
     */
    public EdgeInsetsPadder edgeToEdgeManager = null;

    /**
     * Index 0 is the enter animation and index 1 the exit animation. They are used by
     * finishWithTransition and for starts that carry FLAG_ACTIVITY_CLEAR_TOP.
     */
    public int[] getTransitionAnimIds() {
        return new int[] {R.anim.slide_in_left, R.anim.slide_out_right};
    }

    /**
     * Read once in onCreate into the padder config, so later changes to the returned value are not
     * picked up by an existing activity.
     */
    public int getNavigationBarColor() {
        return CountryRegistry.resolveColor(getApplicationContext(), 2131034164);
    }

    public int getStatusBarColor() {
        return CountryRegistry.resolveColor(getApplicationContext(), 2131034281);
    }

    /**
     * Becomes the third element of the padder config; ViewBindingFragment restores this mode when
     * a fragment with its own mode is hidden.
     */
    public InsetMode getEdgeToEdgeMode() {
        return InsetMode.RESIZE_SAFE_CONTENT;
    }

    /**
     * Null by default, which leaves both the action bar title and the titleText view untouched.
     */
    public String getTitleText() {
        return null;
    }

    /**
     * Called from onEvent on SCREEN_ON, and on USER_PRESENT while ScreenStatus.locked is true.
     */
    public void onScreenOn() {}

    public void onScreenOff() {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Balances the increment made in startActivityForResult, so blocked starts go through
        // again once the count is back to 0.
        super.onActivityResult(requestCode, resultCode, data);
        pendingResultCount--;
    }

    /**
     * Final, so subclasses cannot hook restart; it only forwards to super.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStop() {
        // super.onStop runs inside checkAppInBackground, so this call is what completes the
        // platform stop.
        checkAppInBackground();
    }

    @Override
    public void onStart() {
        // super.onStart runs inside scheduleReminders, so it must come first. The up arrow is
        // enabled whenever an action bar exists, including the toolbar installed in onCreate.
        scheduleReminders();
        ActionBar glideManager = getSupportActionBar();
        if (glideManager != null) {
            glideManager.setDisplayHomeAsUpEnabled(true);
        }
        applyTitleToGlide();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must precede super.onCreate and setContentView, because the platform rejects window
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Keeps the soft keyboard hidden when the window gets input focus, even if a text field is
        // focused.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        super.onCreate(savedInstanceState);

        // The three overridable values are read before any content is set and packed in this
        // order; ViewBindingFragment reads the mode back through getThird.
        int navColor = getNavigationBarColor();
        int statusColor = getStatusBarColor();
        InsetMode mode = getEdgeToEdgeMode();

        Triple config = new Triple(navColor, statusColor, mode);

        edgeToEdgeManager = new EdgeInsetsPadder(this, config);
        // The padder is started before the content view exists and is attached further down, once
        // rootView is known.
        edgeToEdgeManager.start();

        // A non-null custom view takes precedence; getLayoutResId is used only when it is null.
        View customView = getCustomView();
        if (customView != null) {
            setContentView(customView);
        } else {
            setContentView(getLayoutResId());
        }

        // --- Resolve rootView ---
        if (rootView == null) {
            View content = findViewById(android.R.id.content);
            // Picks the layout just set as the first child of the content frame; rootView stays
            // null if the frame or that child is missing.
            rootView = (content != null) ? ((ViewGroup) content).getChildAt(0) : null;
        }

        // --- Attach insets after rootView ---
        ViewGroup contentParent = (ViewGroup) findViewById(android.R.id.content);
        // The root passed here may be null if the content frame had no child.
        edgeToEdgeManager.attach(contentParent, rootView);

        // --- Toolbar ---
        if (rootView != null) {
            // The view with id toolbar replaces the action bar only if it really is a Toolbar. Its
            // menu clicks go to an ActivityHolder built with 16 and this activity.
            if (findViewById(R.id.toolbar) != null
                    && findViewById(R.id.toolbar) instanceof Toolbar) {
                toolbar = (Toolbar) findViewById(R.id.toolbar);
                setSupportActionBar(toolbar);
                toolbar.setOnMenuItemClickListener(
                        new ActivityHolder(16, this));
            }

            // The title is written only when titleText exists inside rootView and getTitleText is
            // non-null. onStart also puts the same text on the action bar.
            if (rootView.findViewById(R.id.titleText) != null
                    && getTitleText() != null) {
                final TextView tv = (TextView) rootView.findViewById(R.id.titleText);
                tv.setText(getTitleText());
            }
        }

        // Registers for three system broadcast actions and one app event name. onEvent dispatches
        // them, and onDestroy removes this activity from each list again.
        G_2.I().addListener("android.intent.action.SCREEN_ON", this);
        G_2.I().addListener("android.intent.action.SCREEN_OFF", this);
        G_2.I().addListener("android.intent.action.USER_PRESENT", this);
        G_2.I().addListener("Data_Changed_In_Database_or_Sandbox", this);

        // Scaling applies by default only to ReportActivity; other screens opt in by overriding
        // isReportScreen.
        if (isReportScreen()) {
            applyZoomScale((ViewGroup) rootView);
        }

        // G_2.d works as a marker. Creating WebLinkActivity or RootActivity sets it to 999. Any
        // other activity created while it holds a different value finishes at once and brings
        // RootActivity to the front. WebLinkActivity is tested first, so it is never redirected.
        if (!(this instanceof WebLinkActivity)) {
            if (getClass() == RootActivity.class) {
                G_2.d = 999;
            }
            if (G_2.d != 999) {
                finish();
                startActivityClearTask(RootActivity.class);
            }
        } else {
            G_2.d = 999;
        }
    }

    /**
     * Adds SINGLE_TOP and CLEAR_TOP, so an existing instance of the target in the task comes to
     * the top and the activities above it are finished. Because CLEAR_TOP is set, the overridden
     * startActivity plays the getTransitionAnimIds pair.
     */
    public final void startActivityClearTask(Class<?> activityClass) {
        Intent intent = new Intent(getApplicationContext(), activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Override to opt other screens into applyZoomScale during onCreate.
     */
    public boolean isReportScreen() {
        return this instanceof ReportActivity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDestroy() {
        // Clean up event listeners: remove this activity from every event type
        AppSettings events = G_2.I();
        // The keys are copied to an array first, so removing an emptied type from the map inside
        // the loop does not disturb the iteration.
        LinkedHashMap listeners = events.values;
        Collection types = listeners.keySet();
        for (String type : (String[]) types.toArray(new String[0])) {
            List list = (List) listeners.get(type);
            if (list != null) {
                // Breaking right after the removal ends the iteration before the list's iterator
                // can notice the change; only the first entry for this activity in each list is
                // removed.
                for (EventListener listener : (List<EventListener>) list) {
                    if (this == listener) {
                        list.remove(listener);
                        break;
                    }
                }
                // A type with no listeners left is dropped from the map entirely.
                if (list.size() == 0) {
                    listeners.remove(type);
                }
            }
        }

        if (edgeToEdgeManager != null) {
            // The field is nulled right after stop, so this path stops a given padder at most
            // once.
            edgeToEdgeManager.stop();
            edgeToEdgeManager = null;
        }

        // Clean up views
        if (rootView != null) {
            // The views are handed to G_2.l and the fields are nulled, so the destroyed activity
            // no longer holds its layout.
            G_2.l(rootView);
            rootView = null;
        }
        toolbar = null;

        // Points the volume keys back at the ring stream before the platform teardown; afterwards
        // a garbage collection is requested.
        setVolumeControlStream(AudioManager.STREAM_RING);
        super.onDestroy();
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when onSupportNavigateUp returns true. Otherwise the activity
        // finishes with the backward animation, and the key still reaches super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onSupportNavigateUp()) return true;
            finishWithTransition();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void finishWithTransition() {
        // The transition is set right after finish, so closing uses the getTransitionAnimIds pair
        // instead of the default animation.
        finish();
        overridePendingTransition(getTransitionAnimIds()[0], getTransitionAnimIds()[1]);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button is turned into a synthetic back key press, so it follows the same rules as
        // onKeyDown.
        if (item.getItemId() == android.R.id.home) {
            onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            return true;
        }

        // Visible fragments are asked in list order, and the first one that handles the item ends
        // the search; hidden fragments are skipped.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment f = fragments.get(i);
                if (!f.isHidden() && f.onOptionsItemSelected(item)) return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Used only when getCustomView returns null.
     */
    public abstract int getLayoutResId();

    /**
     * True while at least one accepted request has neither returned nor been cleared by onResume.
     */
    public final boolean hasPendingResult() {
        return pendingResultCount > 0;
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode) {
        // A request made while another is pending is silently dropped, and the count rises only
        // after super accepted the start. For example, two quick taps that both call this open a
        // single screen.
        if (hasPendingResult()) return;
        super.startActivityForResult(intent, requestCode);
        pendingResultCount++;
    }

    @Override
    public final void startActivity(Intent intent) {
        // Plain starts pass the same pending-result guard. An intent with CLEAR_TOP plays the
        // backward getTransitionAnimIds pair; any other intent gets the forward slide_in_right and
        // slide_out_left pair.
        startActivityGuarded(intent);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == Intent.FLAG_ACTIVITY_CLEAR_TOP) {
            overridePendingTransition(getTransitionAnimIds()[0], getTransitionAnimIds()[1]);
        } else {
            overridePendingTransition(new int[] {R.anim.slide_in_right, R.anim.slide_out_left}[0], new int[] {R.anim.slide_in_right, R.anim.slide_out_left}[1]);
        }
    }

    @Override
    public void onEvent(Object type, String name) {
        // The data-change check reads name while the screen checks read type, so one call can
        // trigger both onDataChanged and a screen hook.
        if (name.equals("Data_Changed_In_Database_or_Sandbox")) {
            onDataChanged();
        }
        if ("android.intent.action.SCREEN_OFF".equals(type)) {
            onScreenOff();
        } else if ("android.intent.action.SCREEN_ON".equals(type)) {
            onScreenOn();
        } else if ("android.intent.action.USER_PRESENT".equals(type) && ScreenStatus.locked) {
            onScreenOn();
        }
    }

    /**
     * Called for the data-change event registered in onCreate; empty by default.
     */
    public void onDataChanged() {}

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Ends the whole process only when level equals exactly 60; any other level just reaches
        // super.
        if (level == 60) System.exit(0);
    }

    @Override
    public void onResume() {
        // super.onResume runs inside onResumeInternal, which also clears pendingResultCount, so a
        // request whose result never came back cannot keep blocking starts after the user returns.
        onResumeInternal();
    }

    public final void onResumeInternal() {
        super.onResume();
        pendingResultCount = 0;
    }

    /**
     * Runs super.onStop, then looks for a running process with this app's process name at
     * foreground importance. If none is found, the app counts as backgrounded and reminder alarms
     * are set.
     */
    public final void checkAppInBackground() {
        super.onStop();
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        boolean active = false;
        // A null process list leaves active false, which counts as backgrounded.
        if (l != null) for (Object entry : l) {
            if (((ActivityManager.RunningAppProcessInfo) entry).importance
                            == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && ((ActivityManager.RunningAppProcessInfo) entry)
                            .processName.equals(getApplicationInfo().processName)) {
                active = true;
                break;
            }
        }
        isForeground = active;

        if (!isForeground) {
            RemindManager rm = RemindManager.instance;
            Context appContext = rm.context;

            String title = appContext.getString(R.string.app_name);
            String[] contents = {
                appContext.getString(R.string.remind_1),
                appContext.getString(R.string.remind_2)
            };
            // One of the two texts is picked at random on each call.
            String contentThisSession = contents[new Random().nextInt(contents.length)];
            PendingIntent pi = rm.createNotificationIntent(1, title, contentThisSession);
            // When enabled, the daily alarm goes to today at the time of day in rm.remindTime, or
            // to tomorrow if that moment has passed; for example, remindTime 08:00 and now 21:00
            // gives 08:00 tomorrow. When disabled, the same intent is cancelled instead.
            if (rm.enabled) {

                Calendar now = Calendar.getInstance();
                int year = now.get(Calendar.YEAR);
                int month = now.get(Calendar.MONTH);
                int day = now.get(Calendar.DATE);

                // Only the time-of-day fields of remindTime survive, because year, month and day
                // are overwritten with today's.
                Calendar settedTime = Calendar.getInstance();
                settedTime.setTime(rm.remindTime);
                settedTime.set(Calendar.YEAR, year);
                settedTime.set(Calendar.MONTH, month);
                settedTime.set(Calendar.DATE, day);

                if (settedTime.getTimeInMillis() < System.currentTimeMillis()) {
                    settedTime.add(Calendar.DATE, 1);
                }

                rm.scheduleAlarm(pi, settedTime.getTime(), true);
            } else {
                rm.cancelAlarm(pi);
            }

            String title1 = appContext.getString(R.string.app_name);
            Calendar cal1 = Calendar.getInstance();
            // Calendar is lenient by default, so a day past the month's end rolls over; for
            // example, on 30 January, DATE 33 becomes 2 February.
            cal1.set(Calendar.DATE, cal1.get(Calendar.DATE) + 3);
            Date time1 = cal1.getTime();

            // The follow-ups at 3, 7, 15 and 30 days are set on every trip to the background,
            // whatever rm.enabled says, and each uses its day count as the first argument.
            rm.scheduleAlarm(
                    rm.createNotificationIntent(3, title1, appContext.getString(R.string.remind_3)),
                    time1,
                    false);

            Calendar cal2 = Calendar.getInstance();
            cal2.set(Calendar.DATE, cal2.get(Calendar.DATE) + 7);
            Date time2 = cal2.getTime();

            rm.scheduleAlarm(
                    rm.createNotificationIntent(7, title1, appContext.getString(R.string.remind_9)),
                    time2,
                    false);

            Calendar cal3 = Calendar.getInstance();
            cal3.set(Calendar.DATE, cal3.get(Calendar.DATE) + 15);
            Date time3 = cal3.getTime();

            rm.scheduleAlarm(
                    rm.createNotificationIntent(15, title1, appContext.getString(R.string.remind_6)),
                    time3,
                    false);

            Calendar cal4 = Calendar.getInstance();
            cal4.set(Calendar.DATE, cal4.get(Calendar.DATE) + 30);
            Date time4 = cal4.getTime();

            rm.scheduleAlarm(
                    rm.createNotificationIntent(30, title1, appContext.getString(R.string.remind_7)),
                    time4,
                    false);
        }
    }

    /**
     * Runs super.onStart, then, only while the last onStop found the app backgrounded, builds
     * intents with ids 1, 3, 7, 15 and 30 and passes each one to cancelAlarm. isForeground stays
     * false until the next onStop, so every onStart in between repeats this.
     */
    public final void scheduleReminders() {
        super.onStart();

        if (!isForeground) {
            RemindManager rm = RemindManager.instance;
            Context appContext = rm.context;

            String title = appContext.getString(R.string.app_name);
            PendingIntent pi1 =
                    rm.createNotificationIntent(1, title, appContext.getString(R.string.remind_1));
            PendingIntent pi3 =
                    rm.createNotificationIntent(3, title, appContext.getString(R.string.remind_3));
            PendingIntent pi7 =
                    rm.createNotificationIntent(7, title, appContext.getString(R.string.remind_9));
            PendingIntent pi15 =
                    rm.createNotificationIntent(15, title, appContext.getString(R.string.remind_6));
            PendingIntent pi30 =
                    rm.createNotificationIntent(30, title, appContext.getString(R.string.remind_7));

            rm.cancelAlarm(pi1);
            rm.cancelAlarm(pi3);
            rm.cancelAlarm(pi7);
            rm.cancelAlarm(pi15);
            rm.cancelAlarm(pi30);
        }
    }

    /**
     * Calls the platform startActivity directly, skipping this class's transition choice; the
     * intent is dropped while a result is pending.
     */
    public final void startActivityGuarded(Intent intent) {
        if (hasPendingResult()) return;
        super.startActivity(intent);
    }

    /**
     * Forces the soft keyboard up for the given view and then focuses it; nothing happens if the
     * input method service is unavailable.
     */
    public void showKeyboard(View activeElement) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(activeElement, InputMethodManager.SHOW_FORCED);
            activeElement.requestFocus();
        }
    }

    /**
     * Does nothing when the stored zoom factor is 0. Otherwise a 1920x1080 landscape display gives
     * 1080/1920 = 0.5625 and a ratio of 0.5625/1.5 = 0.375, so a factor of 2 becomes 0.75. A
     * 1080x1920 portrait display (1.78) keeps the factor.
     */
    public final void applyZoomScale(ViewGroup rootView) {
        float zoom = ZoomLayout.getZoomFactor(getApplicationContext());
        if (zoom != 0.0) {
            final float scaleFactor = 1.5f;

            float scaleRatio = 1.0f;

            Context appContext = com.bumptech.glide.c_2.z();
            int height = appContext.getResources().getDisplayMetrics().heightPixels;
            int width = appContext.getResources().getDisplayMetrics().widthPixels;

            // Narrow screens shrink the zoom in proportion to their aspect ratio
            if (((float) height) / ((float) width) < scaleFactor) {
                Context context = com.bumptech.glide.c_2.z();
                scaleRatio =
                        ((float) context.getResources().getDisplayMetrics().heightPixels)
                                / ((float) context.getResources().getDisplayMetrics().widthPixels)
                                / scaleFactor;
            }
            zoom *= scaleRatio;

            ZoomLayout.applyZoom(rootView, zoom, null);
            ZoomLayout.applyZoomToRoot(rootView, zoom);
        }
    }

    public final void hideKeyboard() {
        // Acts only when some view has focus, because its window token names the window whose
        // keyboard is hidden.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Called from onStart, so the title is applied again each time the activity becomes visible.
     */
    public final void applyTitleToGlide() {
        ActionBar titleBar = getSupportActionBar();
        if (titleBar != null && getTitleText() != null) {
            titleBar.setTitle(getTitleText());
        }
    }

    /**
     * Returning a view here makes onCreate use it instead of getLayoutResId.
     */
    public View getCustomView() {
        return null;
    }
}
