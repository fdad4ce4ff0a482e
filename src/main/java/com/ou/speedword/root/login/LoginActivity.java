/*
 * Shows the login layout with a slide-in-from-bottom enter animation. Every activity result, with
 * its request code, result code and data, is passed on to the shared LoginSession. Up navigation
 * is delegated to the navigation controller that AppUtils finds for this activity.
 */
package com.ou.speedword.root.login;

import app.navigation.BaseActivity;

import app.util.support.AppUtils;

import android.content.Intent;

import com.ou.speedword.R;
import com.ou.speedword.models.managers.user.LoginManager;

import session.LoginSession;

public final class LoginActivity extends BaseActivity {
    @Override // app.navigation.BaseActivity
    public final int[] getTransitionAnimIds() {
        return new int[]{R.anim.slide_in_bottom, R.anim.slide_out_top};
    }

    @Override // app.navigation.BaseActivity
    public final int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override // android.app.Activity
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Touches the login manager so that it is initialised
        Object obj = LoginManager.Companion;
        LoginSession.getInstance().onActivityResult(this, i, i2, intent);
    }

    @Override // app.navigation.BaseActivity
    public final boolean onSupportNavigateUp() {
        // Returns the navigation controller's answer on whether it moved up a destination.
        return AppUtils.findNavController(this).navigateUp();
    }
}
