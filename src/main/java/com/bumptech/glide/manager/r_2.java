package com.bumptech.glide.manager;

import android.util.Log;

import app.billing.IapRequestHelper;
import app.navigation.BaseActivity;

/**
 * The app's own code under a shrunk name: the outcome of the Huawei IAP environment check that
 * IapRequestHelper.checkEnvReady starts for a member screen. A ready environment is only logged; a
 * failure goes to c_2.F, which starts the Huawei sign-in (request 2001) when signIn is set and the
 * user is not signed in, and logs anything else.
 */
public final class r_2 {
    public final IapRequestHelper helper;
    public final BaseActivity activity;
    public final boolean signIn;

    public r_2(IapRequestHelper helper, BaseActivity activity, boolean signIn) {
        this.helper = helper;
        this.activity = activity;
        this.signIn = signIn;
    }

    /** failure is null when the environment is ready. */
    public void onEnvReady(Exception failure) {
        if (failure == null) {
            Log.i("IapRequestHelper", "isEnvReady success");
            return;
        }
        com.bumptech.glide.c_2.F(activity, failure, signIn);
    }
}
