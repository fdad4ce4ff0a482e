/*
 * Builds the root screen's three-tab navigation. The constructor reuses fragments the fragment
 * manager restored from saved state or creates new ones, registers three tabs on the TabBar, and
 * opens the tab index stored in TranslationSettings. selectTab performs each switch: it notifies
 * the fragment, toggles the action bar when a host is present, persists the index, pauses the
 * previous fragment, adds or resumes the new one, then commits a show or hide for every tab
 * fragment. selectedIndex carries state between calls and is used directly as an index into
 * fragments.
 */
package app.tabs;

import app.listeners.MultiActionHandler;

import app.ui.list.BookListFragment;

import app.settings.ProfileFragment;

import app.util.collect.ListUtils;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ou.android.customui.tabbar.TabBar;
import com.ou.speedword.R;
import com.ou.speedword.root.RootActivity;

import intrinsics.KotlinIntrinsics;

import app.components.TranslationSettings;

import java.util.ArrayList;
import java.util.List;

import app.ui.PlanProgressFragment;
import app.util.support.AppUtils;
import app.navigation.ActivityHost;
import app.ui.base.BaseBindingFragment;

public final class TabBarController {
    public final TabBar tabBar;
    /**
     * Fixed order: 0 progress, 1 book list, 2 profile, which is also the tab order on the bar.
     */
    public final List<Fragment> fragments;
    /**
     * selectTab compares against this before overwriting it, so it must name the tab that was last
     * shown.
     */
    public int selectedIndex;
    public final RootActivity activity;
    /**
     * When null, selectTab skips fragment notification, action bar changes and saving the index.
     */
    public final ActivityHost host;

    public TabBarController(RootActivity rootActivity, Bundle bundle, ActivityHost activityHost) {
        this.activity = rootActivity;
        this.host = activityHost;
        // Reading the instance makes sure the settings class is initialised
        Object currentUser = TranslationSettings.instance;

        // An index outside 0 to 2 stored in settings would make fragments.get fail in selectTab.
        selectedIndex = AppUtils.getTranslationSettings().mainTabIndex;

        Fragment savedProgress = null;
        Fragment savedList = null;
        Fragment savedProfile = null;

        if (bundle != null) {
            FragmentManager fm = rootActivity.getSupportFragmentManager();

            // Hide operations are collected for the restored fragments but never committed
            ArrayList<FragmentTransaction> hideOps = new ArrayList<>();
            List<Fragment> restoredFragments = rootActivity.getSupportFragmentManager().getFragments();
            KotlinIntrinsics.checkExpressionNotNull(restoredFragments, "getFragments(...)");

            // If several restored fragments share a type, the last one in the list is kept.
            for (Fragment frag : restoredFragments) {
                // Keep the fragments the system restored for each tab
                if (frag instanceof PlanProgressFragment) {
                    savedProgress = frag;
                } else if (frag instanceof BookListFragment) {
                    savedList = frag;
                } else if (frag instanceof ProfileFragment) {
                    savedProfile = frag;
                }

            // A fragment owned by another FragmentManager stops construction with this exception.
            // hide() throws for a fragment attached to a different FragmentManager
            FragmentTransaction fragmentOp = fm.beginTransaction().hide(frag);
            hideOps.add(fragmentOp);
            }
        }

        // Create any tab fragment that was not restored from the saved state
        PlanProgressFragment planProgressFragment = savedProgress == null ? new PlanProgressFragment() : (PlanProgressFragment) savedProgress;
        BookListFragment listFragment = savedList == null ? new BookListFragment() : (BookListFragment) savedList;
        ProfileFragment profileFragment = savedProfile == null ? new ProfileFragment() : (ProfileFragment) savedProfile;

        // Mount the fragment array
        fragments = ListUtils.listOf(new Fragment[]{planProgressFragment, listFragment, profileFragment});


        TabBar tabBar = (TabBar) activity.findViewById(R.id.tab_bar_container);
        // Tabs are added in fragment order, so the bar's tab 0 is the progress fragment.
        tabBar.addTab(2132082709, 2131886752);
        tabBar.addTab(2132082710, 2131886753);
        tabBar.addTab(2132082711, 2131886754);
        tabBar.setTabBarListener(new MultiActionHandler(2, this));
        // Select the tab index stored in the settings
        tabBar.setSelectedItemAtIndex(selectedIndex);

        // The field is set before selectTab runs. On this first call selectedIndex already equals
        // the argument, so no previous fragment is paused.
        this.tabBar = tabBar;
        this.selectTab(selectedIndex);
    }

    /**
     * n must be 0 to 2; other values throw from fragments.get.
     */
    public final void selectTab(int n) {

        List<Fragment> fragments = this.fragments;

        if (host != null) {
            Fragment fragment = fragments.get(n);
            KotlinIntrinsics.checkParameterNotNull(fragment, "fragment");
            BaseBindingFragment bindingFragment = fragment instanceof BaseBindingFragment ? (BaseBindingFragment) fragment : null;
            if (bindingFragment != null) {
                bindingFragment.onTabSelected();
            }

            // Hiding and showing animation is configured before the call so the progress tab hides
            // the bar instantly while other tabs show it animated.
            if (fragment instanceof PlanProgressFragment) {
                ActionBar actionBar = host.activity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setShowHideAnimationEnabled(false);
                }
                ActionBar currentBar = host.activity.getSupportActionBar();
                if (currentBar != null) {
                    currentBar.hide();
                }
            } else {
                ActionBar actionBar = host.activity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setShowHideAnimationEnabled(true);
                }
                ActionBar currentBar = host.activity.getSupportActionBar();
                if (currentBar != null) {
                    currentBar.show();
                }
            }

            Object currentUser = TranslationSettings.instance;
            TranslationSettings globalSettings = AppUtils.getTranslationSettings();
            // Saves only on change, so reselecting the current tab writes nothing.
            if (globalSettings.mainTabIndex != n) {
                globalSettings.mainTabIndex = n;
                globalSettings.save();
            }
        }
        int currentTabIndex = selectedIndex;
        // For example, switching from 0 to 2 calls onPause on the progress fragment directly,
        // without any lifecycle transaction.
        if (currentTabIndex != n) {
            fragments.get(currentTabIndex).onPause();
        }

        // Add the selected fragment unless it is already added; the tabs are then
        //  switched between with hide -> show
        Fragment selectedFragment = fragments.get(n);
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction tx = manager.beginTransaction();

        // An added fragment is resumed by direct call. Either way the transaction is committed,
        // even when it holds no operation.
        if (selectedFragment.isAdded()) {
            selectedFragment.onResume();
        } else {
            tx.add(R.id.fragment_container, selectedFragment, null);
        }
        tx.commit();
        int i = 0;
        // One committed transaction per fragment: only index n is shown, and every other tab
        // fragment is hidden.
        for (int count = fragments.size(); i < count; i++) {
            Fragment tabFragment = fragments.get(i);
            FragmentManager tabManager = activity.getSupportFragmentManager();
            tx = tabManager.beginTransaction();

            // If fragment is current we show it; show() and hide() throw for a fragment attached
            // to a different FragmentManager
            if (n == i) {
                tx.show(tabFragment);
            } else {
                tx.hide(tabFragment);
            }
            tx.commit();
        }

        // Updated last so the pause check above sees the previous tab, not the new one.
        selectedIndex = n;
    }
}
