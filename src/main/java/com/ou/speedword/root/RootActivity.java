/*
 * Hosts the app's main tabbed screen. It inflates the root layout, checks that its required views
 * exist and creates a TabBarController that tracks the selected tab index. onCreate also registers
 * a screen on, off and user-present receiver, runs an update and environment check when a platform
 * condition holds, and hands startup work to RootActivityTask. onNewIntent hands each new intent
 * to MultiActionTask. The selected tab is saved and restored under TabSelectedIndex, so
 * mainAdapter must be set in onCreate before those callbacks run.
 */
package com.ou.speedword.root;

import selection.SelectionHelper;

import app.navigation.ActivityHost;

import core.BackPressReset;

import app.ui.base.BaseBindingFragment;

import receivers.ScreenStateReceiver;

import scheduler.DelayedRunner;

import common.Checks;

import app.billing.IapRequestHelper;

import com.ou.speedword.app.ate.TEApplication;

import app.navigation.BaseActivity;
import app.navigation.ViewBindingFragment;

import app.tabs.MultiActionTask;
import app.tabs.RootActivityTask;
import app.tabs.TabBarController;

import app.ui.util.ParcelUtils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.huawei.hms.jos.JosApps;
import com.ou.android.customui.tabbar.TabBar;
import com.ou.speedword.R;

import intrinsics.KotlinIntrinsics;

import java.util.Iterator;
import java.util.List;

public class RootActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Counts back presses in onKeyDown. Once it reaches 2, the press goes on to the default key
     * handling.
     */
    public int backPressCount;
    /**
     * Wraps this activity and is given to TabBarController in onCreate.
     */
    public final ActivityHost listener;
    /**
     * Set in onCreate. onSaveInstanceState and onRestoreInstanceState throw if it is still null.
     */
    public TabBarController mainAdapter;

    public RootActivity() {
        this.listener = new ActivityHost(this);
    }

    @Override // app.navigation.BaseActivity
    public final int getStatusBarColor() {
        Context context = TEApplication.appContext;
        // Resolves the color through the application context's resources with a null theme, so the
        // plain resource value is returned.
        return com.bumptech.glide.c_2.z().getResources().getColor(R.color.sysbar, null);
    }

    @Override // app.navigation.BaseActivity
    public final int getLayoutResId() {
        return R.layout.activity_root;
    }

    @Override // app.navigation.BaseActivity
    public final View getCustomView() {
        // Inflates without a parent, then checks each required child in turn. i tracks the id
        // being checked so that a failure names the first view missing.
        View inflate = getLayoutInflater().inflate(getLayoutResId(), null, false);
        int i = R.id.ad_container;
        if (((LinearLayout) ParcelUtils.findChildViewById(inflate, R.id.ad_container)) != null) {
            i = R.id.fragment_container;
            if (((FrameLayout) ParcelUtils.findChildViewById(inflate, R.id.fragment_container)) != null) {
                i = R.id.lytTabAdContainer;
                View findChildViewById = ParcelUtils.findChildViewById(inflate, R.id.lytTabAdContainer);
                if (findChildViewById != null) {
                    // The tab ad container is passed to SelectionHelper.bind before the remaining
                    // checks, and the result is not kept.
                    SelectionHelper.bind(findChildViewById);
                    i = R.id.tab_bar_ad_close;
                    if (((ImageView) ParcelUtils.findChildViewById(inflate, R.id.tab_bar_ad_close)) != null) {
                        i = R.id.tab_bar_container;
                        if (((TabBar) ParcelUtils.findChildViewById(inflate, R.id.tab_bar_container)) != null) {
                            // The inflated root is itself the RelativeLayout, and it is returned
                            // to BaseActivity as the screen's view.
                            RelativeLayout relativeLayout = (RelativeLayout) inflate;
                            KotlinIntrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
                            return relativeLayout;
                        }
                    }
                }
            }
        }
        // Example: if fragment_container is absent, i still holds R.id.fragment_container, so the
        // exception names that resource.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.navigation.BaseActivity
    public final String getTitleText() {
        String string = getString(R.string.alltab);
        KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override // app.navigation.BaseActivity
    public final void onDataChanged() {
        // Calls onViewCreatedHook again on each attached fragment that is a ViewBindingFragment,
        // and skips fragments of any other type.
        List fragments = getSupportFragmentManager().getFragments();
        KotlinIntrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        Iterator it = fragments.iterator();
        while (it.hasNext()) {
            Fragment fragment = (Fragment) it.next();
            if (fragment instanceof ViewBindingFragment) {
                ((ViewBindingFragment) fragment).onViewCreatedHook();
            }
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        setRequestedOrientation(1);
        // Window features must be requested before any content is set, so both calls come ahead of
        // super.onCreate.
        requestWindowFeature(1);
        super.onCreate(bundle);
        // Receives the saved bundle and the listener. It must exist before the save and restore
        // callbacks use mainAdapter.
        this.mainAdapter = new TabBarController(this, bundle, this.listener);
        Intent intent = getIntent();
        // The reminder id is read from the launch intent but not used further
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null && extras.getInt("Remind.kNotification.id") != 0) {
                extras.getInt("Remind.kNotification.id");
            }
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        // Registered on the application context rather than on the activity, for screen on, screen
        // off and unlock broadcasts.
        TEApplication.appContext.registerReceiver(new ScreenStateReceiver(1), intentFilter);
        if (android.support.v4.media.session.a_2.N()) {
            // A new ActivityHost is passed as the update callback here, not the listener field.
            JosApps.getAppUpdateClient(this).checkAppUpdate(this, new ActivityHost(this));
            // Touches the helper so that it is initialised
            Object obj = IapRequestHelper.lock;
            Checks.obtain().checkEnvReady(this, false);
        }
        // Comes after the tab controller is created, so the task is only built once mainAdapter is
        // set.
        com.bumptech.glide.c_2.u(new RootActivityTask(this, 0), null);
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public final boolean onKeyDown(int i, KeyEvent event) {
        List fragments = getSupportFragmentManager().getFragments();
        KotlinIntrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        Iterator it = fragments.iterator();
        while (it.hasNext()) {
            Fragment fragment = (Fragment) it.next();
            if (!fragment.isHidden() && fragment instanceof BaseBindingFragment) {
                BaseBindingFragment baseBindingFragment = (BaseBindingFragment) fragment;
            }
        }
        // Trace: the first key-4 press raises the count from 0 to 1, shows the toast, schedules a
        // BackPressReset through a DelayedRunner built with 1500 and returns false without calling
        // super. A second press before any reset makes the count 2, shows the toast again and
        // falls through to super.onKeyDown.
        if (i == 4) {
            int i2 = this.backPressCount + 1;
            this.backPressCount = i2;
            Toast.makeText(this, getResources().getString(R.string.press_back_to_exit), 0).show();
            if (i2 < 2) {
                new DelayedRunner(1500).scheduleDirty(new BackPressReset(2, this));
                return false;
            }
        }
        // Other keys, and a back press once the count has reached 2, go to the default handling.
        return super.onKeyDown(i, event);
    }

    @Override // android.app.Activity
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The reminder id is read from the new intent but not used further
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null && extras.getInt("Remind.kNotification.id") != 0) {
                extras.getInt("Remind.kNotification.id");
            }
        }
        // The new intent and this activity are wrapped in a MultiActionTask and passed to the same
        // c_2.u call used at startup.
        com.bumptech.glide.c_2.u(new MultiActionTask(intent, 0, this), null);
    }

    @Override // android.app.Activity
    public final void onRestoreInstanceState(Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter(bundle, "savedInstanceState");
        super.onRestoreInstanceState(bundle);
        // Restores only when the key exists. The tab bar is then set from the controller's
        // selectedIndex after selectTab, rather than from i, so it shows whatever index the
        // controller holds.
        if (bundle.containsKey("TabSelectedIndex")) {
            int i = bundle.getInt("TabSelectedIndex");
            TabBarController tabBarController = this.mainAdapter;
            if (tabBarController == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("mMainAdater");
                // Ends the branch for the compiler in case the preceding call returns.
                throw null;
            }
            tabBarController.selectTab(i);
            tabBarController.tabBar.setSelectedItemAtIndex(tabBarController.selectedIndex);
        }
    }

    @Override // android.app.Activity
    public final void onSaveInstanceState(Bundle bundle) {
        KotlinIntrinsics.checkNotNullParameter(bundle, "outState");
        TabBarController tabBarController = this.mainAdapter;
        if (tabBarController != null) {
            // Written under the key that onRestoreInstanceState reads back.
            bundle.putInt("TabSelectedIndex", tabBarController.selectedIndex);
            super.onSaveInstanceState(bundle);
        } else {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("mMainAdater");
            throw null;
        }
    }

    @Override // android.app.Activity
    public final void onStart() {
        super.onStart();
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Turns off the up affordance on the action bar each time the activity starts, if
            // there is an action bar.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }
}
