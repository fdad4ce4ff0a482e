/*
 * Walks a first launch under Robolectric, from the package's launcher intent to the main screen.
 * The consent dialog is accepted, and each screen is then built from the intent the previous one
 * asked to start, from the start screen through the splash to the main screen. The tab bar and the
 * adapter must agree on three tabs, and picking the third tab is stored under MainTabSelectedIndex
 * in the "Settings" preferences. A second launch in the same test sees those preferences, so it
 * must skip the consent and open on the stored tab.
 */
package com.ou.speedword;

import static com.ou.speedword.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.ou.android.customui.tabbar.TabBar;
import com.ou.speedword.root.RootActivity;
import com.ou.speedword.root.splash.SplashPhoneActivity;

import app.settings.ProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The launcher, through privacy consent and splash, to the main screen's three tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherAsksConsentThenSplashOpensRootWithThreeTabsAndTheTabIsKept() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());

        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // The consent is a MaterialDialog, so its positive button is reached through the library's
        // action extension; clicking it must write the agreement flag that the next assertion
        // reads.
        DialogActionExtKt.getActionButton((MaterialDialog) consent, WhichButton.POSITIVE).performClick();
        assertTrue(context.getSharedPreferences("Privacy_Setting", 0).getBoolean("Agreed0001", false));

        // Robolectric records started activities but does not launch them, so each following
        // screen is built by hand from the intent that nextStarted returns.
        Intent toSplash = nextStarted(start);
        assertEquals(SplashPhoneActivity.class.getName(), toSplash.getComponent().getClassName());
        SplashPhoneActivity splash = Robolectric.buildActivity(SplashPhoneActivity.class, toSplash).setup().get();
        Intent toRoot = nextStarted(splash);
        assertEquals(RootActivity.class.getName(), toRoot.getComponent().getClassName());

        RootActivity root = Robolectric.buildActivity(RootActivity.class, toRoot).setup().visible().get();
        TabBar tabBar = root.findViewById(R.id.tab_bar_container);
        // Tab views and adapter fragments must match one to one, so index 2 below names the same
        // screen in both.
        assertEquals(3, tabBar.getChildCount());
        assertEquals(3, root.mainAdapter.fragments.size());

        tabBar.getChildAt(2).performClick();
        TestSupport.idle();
        // Indexes count from zero, so 2 is the third tab; the selection must also reach the
        // "Settings" preferences, because a later launch reads it there.
        assertEquals(2, root.mainAdapter.selectedIndex);
        assertTrue(root.mainAdapter.fragments.get(2) instanceof ProfileFragment);
        assertTrue(root.mainAdapter.fragments.get(2).isVisible());
        assertEquals(2, context.getSharedPreferences("Settings", 0).getInt("MainTabSelectedIndex", -1));

        // The next start opens on the kept tab and goes past the consent straight to the splash.
        StartActivity again = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        assertEquals(SplashPhoneActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        // This RootActivity is built with no intent, so the only source for its selected tab is
        // the stored index; getting 2 back shows the choice outlived the first screen.
        RootActivity second = Robolectric.buildActivity(RootActivity.class).setup().get();
        assertEquals(2, second.mainAdapter.selectedIndex);
    }
}
