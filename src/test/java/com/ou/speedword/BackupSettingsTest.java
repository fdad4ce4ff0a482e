/*
 * Drives the rows of the profile list on the main screen's third tab against a stub HTTP server,
 * under Robolectric. The tests cover backup and restore of books, the daily reminder alarm and the
 * notification it posts, rating and sharing, the about and terms pages, the update check on one
 * manufacturer's device, and the rating prompt after study screens. Shared helpers find a row by
 * its enum value and click it, create a logged-in user by signing up over HTTP and saving the id
 * into the app's session, and list the stored book names. Each test gets its own server from
 * @Before, which @After stops.
 */
package com.ou.speedword;

import static com.ou.speedword.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TimePicker;

import androidx.test.core.app.ApplicationProvider;

import app.book.Book;
import app.remind.RemindManager;
import app.settings.MemberSettingItem;
import app.settings.ProfileFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.ou.android.customui.tabbar.TabBar;
import com.ou.android.network.ServerEnvironment;
import com.ou.speedword.models.managers.remind.RemindReceiver;
import com.ou.speedword.models.managers.user.LoginManager;
import com.ou.speedword.root.RootActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import session.LoginSession;

/** Backup and restore, reminders, rate, share, about pages, update check. */
@RunWith(RobolectricTestRunner.class)
public class BackupSettingsTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // A new server for each test keeps accounts and uploads made by one test out of the next.
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }


    String get(String path) throws Exception {
        return get(server, path);
    }

    /**
     * Plain HTTP GET against the stub server, read whole and decoded as UTF-8; try-with-resources
     * closes the stream even when reading throws.
     */
    static String get(StubServer server, String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    int logIn() throws Exception {
        return logIn(server);
    }

    /** Signs up on the server and keeps the user as the app's session stores it. */
    static int logIn(StubServer server) throws Exception {
        // The account is made directly over HTTP rather than through the app's screens, so these
        // tests depend only on the server's signup reply.
        String reply = get(server, "/wordapp/login/signup?email=a@b.example&user_name=ann&password=pw123456&device_type=android");
        // The reply is searched for "user_id": followed by digits rather than parsed as JSON; if
        // the pattern is absent, assertTrue fails with the whole reply as its message.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"user_id\":(\\d+)").matcher(reply);
        assertTrue(reply, m.find());
        int id = Integer.parseInt(m.group(1));
        // Writing the id and name into the session and saving them puts the app into the logged-in
        // state without opening the login screens.
        LoginManager session = LoginSession.getManager();
        session.setUserId(id);
        session.setUserName("ann");
        session.saveUserInfo();
        return id;
    }

    /**
     * Clicks the third tab and runs pending looper work so the fragment is attached, then casts
     * the adapter's fragment at index 2, which fails if that slot is not a ProfileFragment.
     */
    static ProfileFragment meTab(RootActivity root) {
        TabBar tabBar = root.findViewById(R.id.tab_bar_container);
        tabBar.getChildAt(2).performClick();
        TestSupport.idle();
        return (ProfileFragment) root.mainAdapter.fragments.get(2);
    }

    /**
     * Rows are matched by identity against the enum value the adapter reports, so a change in row
     * order does not break the tests; the click uses the found index as both position and id, and
     * AssertionError is thrown if no row matches.
     */
    static void clickRow(ProfileFragment me, MemberSettingItem item) {
        ListView list = me.getView().findViewById(R.id.listView);
        for (int i = 0; i < me.adapter.getCount(); i++) {
            if (me.adapter.rowAt(i) == item) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + item);
    }

    static java.util.List<String> names() {
        java.util.List<String> names = new java.util.ArrayList<>();
        // Book names in the order loadBooks(Boolean.FALSE) returns them; the restore test compares
        // these lists exactly, order included.
        for (Book b : com.bumptech.glide.c_2.B().loadBooks(Boolean.FALSE)) names.add(b.bookName);
        return names;
    }

    @Test
    public void backupThenChangeThenRestoreBringsBackTheBooks() throws Exception {
        // The book tables are made once a process (by the DAO's provider); each test method gets
        // fresh database files, so they are made again here the same way.
        TestSupport.makeTables(10);
        Book book = new Book();
        book.bookName = "Fruit";
        book.bookType = "en";
        com.bumptech.glide.c_2.B().saveBook(book);
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().visible().get();
        ProfileFragment me = meTab(root);
        // Logged out, the backup is refused before anything is asked or sent.
        assertEquals(null, LoginSession.getManager().getUserId());
        clickRow(me, MemberSettingItem.DataBackup);
        TestSupport.idle();
        assertEquals(root.getString(R.string.message_user_did_not_login), ShadowToast.getTextOfLatestToast());
        // A null here means no confirmation dialog was created at all, so the refusal came before
        // any question was asked.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        int userId = logIn();
        clickRow(me, MemberSettingItem.DataBackup);
        // The backup asks for confirmation first; accepting it starts the upload, whose result
        // arrives later on the looper.
        TestSupport.clickPositive();
        // Polls until the fragment holds the server's reply; the stored address follows
        // app_upload/userData/<id>.zip, so user 1 would give app_upload/userData/1.zip, and the
        // server's own record must name the same file.
        until(() -> me.userData != null);
        assertEquals("app_upload/userData/" + userId + ".zip", me.userData.getUserDataAddr());
        assertTrue(get("/words/user_data?user_id=" + userId).contains("app_upload/userData/" + userId + ".zip"));

        Book later = new Book();
        later.bookName = "Later";
        later.bookType = "en";
        com.bumptech.glide.c_2.B().saveBook(later);
        // "Later" exists only after the backup, so after the restore the list must hold just
        // "Fruit": the restore replaces the books with the backed-up set rather than merging.
        assertEquals(java.util.Arrays.asList("Fruit", "Later"), names());
        clickRow(me, MemberSettingItem.DataRestore);
        TestSupport.clickPositive();
        until(() -> root.getString(R.string.msg_my_data_restore_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(java.util.Collections.singletonList("Fruit"), names());
    }

    @Test
    public void reminderTimeSetsTheDailyAlarmWhoseNotificationOpensTheMainScreen() throws Exception {
        org.robolectric.android.controller.ActivityController<RootActivity> controller =
                Robolectric.buildActivity(RootActivity.class).setup().visible();
        ProfileFragment me = meTab(controller.get());
        clickRow(me, MemberSettingItem.RemindTime);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        TimePicker picker = dialog.findViewById(R.id.datetimeTimePicker);
        picker.setHour(7);
        picker.setMinute(45);
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        Context context = ApplicationProvider.getApplicationContext();
        // Hour and minute are stored zero-padded, so 7 and 45 are saved as "07:45" under the
        // reminder key.
        assertEquals("07:45", context.getSharedPreferences("Common_Pref", 0).getString("RemindMeKey.kRemindLearn", null));

        // The user leaves the app: the daily alarm is set for the chosen time.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // With no running processes listed, stopping the screen counts as leaving the app, which
        // is when the daily alarm must be scheduled.
        shadowOf(am).setProcesses(java.util.Collections.emptyList());
        controller.pause().stop();
        AlarmManager alarms = (AlarmManager) RemindManager.instance.context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm daily = null;
        // The daily alarm is picked out by its one-day repeat interval; if several alarms repeat
        // daily, the last one in the list is kept.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (alarm.getIntervalMs() == AlarmManager.INTERVAL_DAY) daily = alarm;
        }
        assertNotNull(daily);
        Calendar at = Calendar.getInstance();
        // The trigger time is read in the default time zone, so a reminder set for 7:45 must come
        // back as hour 7 and minute 45.
        at.setTimeInMillis(daily.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, at.get(Calendar.MINUTE));

        // The alarm fires: its notification opens the main screen.
        Intent fired = shadowOf(daily.operation).getSavedIntent();
        // The receiver is called directly with the alarm's saved intent, standing in for the
        // system firing it; the notification it posts is then looked up under id 1.
        new RemindReceiver().onReceive(context, fired);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(1);
        assertNotNull(shown);
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(RootActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStorePage() {
        Context context = ApplicationProvider.getApplicationContext();
        android.content.pm.PackageInfo store = new android.content.pm.PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(context.getPackageManager()).installPackage(store);
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().visible().get();
        clickRow(meTab(root), MemberSettingItem.Review);
        Intent market = shadowOf(root).getNextStartedActivity();
        assertEquals("market://details?id=com.ou.speedword", market.getDataString());
        assertEquals("com.android.vending", market.getPackage());
    }

    @Test
    public void shareSendsTheStoreLinkAndGivesTheDaysRewardOnReturn() {
        org.robolectric.android.controller.ActivityController<RootActivity> controller =
                Robolectric.buildActivity(RootActivity.class).setup().visible();
        ProfileFragment me = meTab(controller.get());
        clickRow(me, MemberSettingItem.Share);
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("pkgname=com.ou.speedword"));

        // Back from the share sheet: a non-member gets today's share reward once.
        controller.pause().stop().restart().start().resume();
        Context context = ApplicationProvider.getApplicationContext();
        java.util.Map<String, ?> rewards = context.getSharedPreferences("Encourage_Setting", 0).getAll();
        assertEquals(1, rewards.size());
        TestSupport.idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("30"));
    }

    @Test
    public void aboutOpensTheTermsPage() {
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().visible().get();
        clickRow(meTab(root), MemberSettingItem.AboutUs);
        Intent toAbout = shadowOf(root).getNextStartedActivity();
        com.ou.speedword.root.setting.about.AboutActivity about = Robolectric.buildActivity(
                com.ou.speedword.root.setting.about.AboutActivity.class, toAbout).setup().visible().get();
        ListView list = about.findViewById(R.id.list_view);
        sections.AboutSectionBase adapter = (sections.AboutSectionBase) list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The Terms row is found by its enum value, not by position; the about screen must
            // pass its link in the KEY_LINK extra, and the web screen must load that same URL and
            // take its title from the about_terms string.
            if (adapter.rowAt(i) == app.about.AboutLinkType.Terms) list.performItemClick(null, i, i);
        }
        Intent toPage = shadowOf(about).getNextStartedActivity();
        assertEquals("http://www.wordapp.example/others/speedword/zh/terms.html", toPage.getStringExtra("KEY_LINK"));
        com.ou.speedword.root.setting.link.WebLinkActivity page = Robolectric.buildActivity(
                com.ou.speedword.root.setting.link.WebLinkActivity.class, toPage).setup().visible().get();
        android.webkit.WebView web = page.findViewById(R.id.webview);
        assertEquals("http://www.wordapp.example/others/speedword/zh/terms.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(about.getString(R.string.about_terms), page.getTitleText());
    }

    @Test
    public void onAHuaweiDeviceTheMainScreenChecksForAnUpdate() {
        // The manufacturer is set before the main screen is built so that its start-up runs the
        // update check; with no store client present, the check's failure is logged under
        // ActivityHost.
        org.robolectric.shadows.ShadowBuild.setManufacturer("HUAWEI");
        Robolectric.buildActivity(RootActivity.class).setup();
        // No AppGallery here: the update client's answer is the store error, which is logged.
        boolean checked = false;
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("ActivityHost")) {
            checked |= item.msg.startsWith("update store error");
        }
        assertTrue(checked);
    }

    @Test
    public void everyThirdStudyCardsScreenAsksForARatingThatOpensTheStore() {
        // The tables are made again because each test method starts with fresh database files.
        TestSupport.makeTables(10);
        Context context = ApplicationProvider.getApplicationContext();
        android.content.pm.PackageInfo store = new android.content.pm.PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(context.getPackageManager()).installPackage(store);
        Book book = new Book();
        book.bookName = "Fruit";
        book.bookType = "en";
        book.deleted = false;
        app.book.Word word = new app.book.Word();
        word.title = "apple";
        word.deleted = false;
        // One book holding one word, saved with both marked not deleted, gives the study screen a
        // list to show.
        com.bumptech.glide.c_2.B().saveWords(book, new java.util.ArrayList<>(java.util.Collections.singletonList(word)), false);
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        com.ou.speedword.root.study.StudyCardActivity cards = null;
        // The study screen is opened three times; the alert must be absent on the first two and
        // present only on the third, when i is 2.
        for (int i = 0; i < 3; i++) {
            app.util.support.AppUtils.startStudyCards(root, book.getWords(false), 0, book.bookName, null, null, book.bookId, 0);
            cards = Robolectric.buildActivity(com.ou.speedword.root.study.StudyCardActivity.class,
                    shadowOf(root).getNextStartedActivity()).setup().get();
            assertEquals(i == 2, ShadowAlertDialog.getLatestAlertDialog() != null);
        }
        // Accepting the rating prompt must start an activity aimed at the store package.
        TestSupport.clickPositive();
        TestSupport.idle();
        assertEquals("com.android.vending", shadowOf(cards).getNextStartedActivity().getPackage());
        // The result is read with a default of 0, so 1 here means accepting the prompt stored its
        // result.
        assertEquals(1, context.getSharedPreferences("PrefReviewUtility", 0).getInt("PreKey_Review_Result", 0));
    }
}
