package com.ou.speedword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.android.billingclient.api.G_2;
import com.ou.android.customui.button.IconTextButton;
import com.ou.android.customui.tabbar.TabBar;
import com.ou.android.network.ServerEnvironment;
import com.ou.speedword.root.RootActivity;
import com.ou.speedword.root.login.LoginActivity;
import com.ou.speedword.root.login.profile.ProfileActivity;
import com.ou.speedword.root.login.sub.LoginFragment;
import com.ou.speedword.root.login.sub.ResetPwdFragment;
import com.ou.speedword.root.login.sub.SendCodeFragment;
import com.ou.speedword.root.login.sub.SignUpFragment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.settings.ProfileFragment;
import server.StubServer;

/**
 * Against the stub server: sign up, log in, log out (the Me tab), reset the password, the
 * profile screen and deactivating the account, and the forms' input checks. The
 * app keeps its session in a static, so each test ends logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String EMAIL = "ann@mail.test";
    private StubServer server;
    private final PrintStream stderr = System.err;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() {
        System.setErr(stderr);
        TestSupport.stopServer(server);
    }

    /** Runs the main looper until the condition holds (server replies are posted to it). */
    private static void until(String what, BooleanSupplier condition) {
        TestSupport.until("timed out waiting for " + what, condition);
    }

    private static SharedPreferences userInfos() {
        return ApplicationProvider.getApplicationContext().getSharedPreferences("UserInfos", 0);
    }

    private static String toast() {
        TestSupport.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(int id) {
        return ApplicationProvider.getApplicationContext().getString(id);
    }

    private ActivityController<RootActivity> main;

    /** The main screen on its Me tab. */
    private RootActivity meTab() {
        main = Robolectric.buildActivity(RootActivity.class).setup().visible();
        RootActivity root = main.get();
        ((TabBar) root.findViewById(R.id.tab_bar_container)).getChildAt(2).performClick();
        TestSupport.idle();
        return root;
    }

    /** The main screen comes back to the front (the screen it opened has closed). */
    private void backToMain() {
        main.pause().resume();
        TestSupport.idle();
    }

    private static ProfileFragment profile(RootActivity root) {
        return (ProfileFragment) root.mainAdapter.fragments.get(2);
    }

    /** The Me tab's menu item: log in, or log out when logged in. */
    private static MenuItem loginItem(RootActivity root) {
        TestSupport.idle();
        return root.toolbar.getMenu().findItem(R.id.item_login);
    }

    private static String menuTitle(RootActivity root) {
        return loginItem(root).getTitle().toString();
    }

    private static void loginMenu(RootActivity root) {
        assertTrue(root.onOptionsItemSelected(loginItem(root)));
    }

    /** The login screen as the Me tab's log-in item opens it. */
    private static LoginActivity openLogin(RootActivity root) {
        loginMenu(root);
        Intent intent = TestSupport.nextStarted(root);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().visible().get();
    }

    /** The fragment the login screen's navigation host shows. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(LoginActivity login, Class<T> type) {
        TestSupport.idle();
        Fragment host = login.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue("shown: " + shown, type.isInstance(shown));
        return (T) shown;
    }

    private static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    /** Ticks the agreement box unless it is ticked. */
    private static void tick(View root, int id) {
        IconTextButton box = root.findViewById(id);
        if (!box.isSelected()) {
            box.getTextView().performClick();
        }
    }

    /** Fills the sign-up form and sends it; returns the form's view. */
    private static View signUp(LoginActivity login, String pwd, String confirm, boolean agree) {
        login.findViewById(R.id.btn_register).performClick();
        View form = shown(login, SignUpFragment.class).requireView();
        type(form, R.id.etEmail, EMAIL);
        type(form, R.id.etUserName, "Ann");
        type(form, R.id.etPwd, pwd);
        type(form, R.id.etPwd2, confirm);
        if (agree) {
            tick(form, R.id.btnAgree);
        }
        form.findViewById(R.id.btnSignUp).performClick();
        return form;
    }

    private static void logIn(LoginActivity login, String email, String pwd, boolean agree) {
        View form = shown(login, LoginFragment.class).requireView();
        type(form, R.id.edt_email, email);
        type(form, R.id.edt_password, pwd);
        if (agree) {
            tick(form, R.id.btn_agreement);
        }
        form.findViewById(R.id.btn_login).performClick();
    }

    /** Signs up through the login screen and comes back to its login form. */
    private static void signedUp(LoginActivity login, String pwd) {
        signUp(login, pwd, pwd, true);
        until("sign-up", () -> text(R.string.signup_success_message).equals(toast()));
        shown(login, LoginFragment.class);
    }

    private static void logInAndWait(LoginActivity login, String pwd) {
        logIn(login, EMAIL, pwd, true);
        until("login", () -> userInfos().getInt("UseInfo_UserId", -1) != -1);
    }

    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void signUpLogInThenLogOutFromTheMeTab() {
        RootActivity root = meTab();
        LoginActivity login = openLogin(root);
        signedUp(login, "secret1");
        // A second sign-up with the same email is refused, and the form takes a new try.
        View again = signUp(login, "secret1", "secret1", true);
        until("refusal", () -> toast().startsWith(text(R.string.signup_fail_message) + ": "));
        assertTrue(again.findViewById(R.id.btnSignUp).isEnabled());
        login.getOnBackPressedDispatcher().onBackPressed();
        logInAndWait(login, "secret1");

        assertEquals(text(R.string.login_success), toast());
        assertTrue(login.isFinishing());
        assertEquals("Ann", userInfos().getString("UseInfo_UserName", null));
        assertEquals(EMAIL, userInfos().getString("UseInfo_LoginIdentifier", null));
        // Back on the Me tab: the header shows the user and the menu item logs out.
        backToMain();
        assertEquals("Ann", ((TextView) profile(root).requireView().findViewById(R.id.tvName)).getText().toString());
        // With no avatar picture, the initial stands in its place.
        assertEquals(View.VISIBLE, profile(root).requireView().findViewById(R.id.tvAvatar).getVisibility());
        assertEquals(text(R.string.user_log_out), menuTitle(root));

        loginMenu(root);
        confirm();
        TestSupport.idle();
        assertEquals(-1, userInfos().getInt("UseInfo_UserId", -1));
        assertNull(userInfos().getString("UseInfo_LoginIdentifier", null));
        assertEquals(text(R.string.user_login), menuTitle(root));

        // The Me tab's view made again (the screen recreated) leaves no second set of its observers.
        int observers = G_2.I().values.get("User_log_off_finished").size();
        main.recreate();
        TestSupport.idle();
        assertEquals(observers, G_2.I().values.get("User_log_off_finished").size());
    }

    @Test
    public void resetThePasswordLogInWithTheNewOneThenDeactivateOnTheProfileScreen() {
        // The server's log of the request lines it takes: no password may travel in a URL.
        ByteArrayOutputStream requests = new ByteArrayOutputStream();
        System.setErr(new PrintStream(requests, true));
        server.setLogRequests(true);
        RootActivity root = meTab();
        LoginActivity login = openLogin(root);
        signedUp(login, "secret1");
        login.findViewById(R.id.btn_guest_login).performClick();
        View send = shown(login, SendCodeFragment.class).requireView();
        type(send, R.id.etEmail, EMAIL);
        send.findViewById(R.id.btnSend).performClick();
        until("the code", () -> text(R.string.send_code_success).equals(toast()));

        ResetPwdFragment reset = shown(login, ResetPwdFragment.class);
        View form = reset.requireView();
        type(form, R.id.etSafeCode, server.safeCode(EMAIL));
        type(form, R.id.etPwd, "secret9");
        type(form, R.id.etPwd2, "secret9");
        form.findViewById(R.id.btnExcute).performClick();
        until("the reset", () -> text(R.string.reset_successs).equals(toast()));

        // The server refuses the old password, and takes the new one.
        logIn(login, EMAIL, "secret1", true);
        until("refusal", () -> toast().startsWith(text(R.string.login_failed) + ": "));
        assertEquals(-1, userInfos().getInt("UseInfo_UserId", -1));
        logInAndWait(login, "secret9");
        System.setErr(stderr);
        assertTrue(requests.toString().contains("/speedword/login/reset"));
        assertFalse(requests.toString().contains("password="));
        backToMain();

        profile(root).requireView().findViewById(R.id.panelProfile).performClick();
        Intent intent = TestSupport.nextStarted(root);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        assertEquals("Ann", ((TextView) profile.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tvAvatar).getVisibility());
        profile.findViewById(R.id.btnLogoff).performClick();
        confirm();
        until("the removal", () -> userInfos().getInt("UseInfo_UserId", -1) == -1);
        assertFalse(profile.findViewById(R.id.btnLogoff).isEnabled());

        // The account is gone from the server.
        profile.finish();
        backToMain();
        LoginActivity again = openLogin(root);
        logIn(again, EMAIL, "secret9", true);
        until("refusal", () -> toast().startsWith(text(R.string.login_failed) + ": "));
        assertEquals(-1, userInfos().getInt("UseInfo_UserId", -1));
    }

    @Test
    public void theFormsRefuseBadInput() {
        LoginActivity login = openLogin(meTab());
        logIn(login, EMAIL, "secret1", false);
        assertEquals(text(R.string.setting_user_agreement_tip), toast());
        logIn(login, "ann@", "secret1", true);
        assertEquals(text(R.string.tips_empty_email), toast());

        View form = signUp(login, "abc", "abc", false);
        assertEquals(text(R.string.pwd_length_invalid), toast());
        type(form, R.id.etPwd, "secret1");
        type(form, R.id.etPwd2, "secret2");
        form.findViewById(R.id.btnSignUp).performClick();
        assertEquals(text(R.string.pwd_not_same_invalid), toast());
        type(form, R.id.etPwd2, "secret1");
        form.findViewById(R.id.btnSignUp).performClick();
        assertEquals(text(R.string.agreement_invalid), toast());
        shown(login, SignUpFragment.class);
        assertEquals(-1, userInfos().getInt("UseInfo_UserId", -1));
    }
}
