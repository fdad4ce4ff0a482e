package com.huawei.hms.support.feature.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.result.AuthAccount;

/** Stand-in for the Huawei HMS Core SDK (not served by any registry here): HMS Core is never installed, so sign-in never succeeds. */
public interface AuthService {
    Intent getSignInIntent();

    Task<AuthAccount> silentSignIn();

    Task<Void> signOut();

    Task<Void> cancelAuthorization();
}
