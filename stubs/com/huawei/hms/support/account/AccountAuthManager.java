package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

/**
 * Stand-in for the Huawei HMS Core SDK (not served by any registry here): HMS Core is never installed, so the sign-in service signs no
 * one in: silent sign-in and reading a sign-in result fail with an ApiException, and the sign-in
 * screen it hands out is the HMS Core one, which no app here answers.
 */
public final class AccountAuthManager {
    private AccountAuthManager() {
    }

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new MissingAuthService();
    }

    public static AccountAuthService getService(Context context, AccountAuthParams params) {
        return new MissingAuthService();
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent intent) {
        return Task.forFailure(missing());
    }

    static ApiException missing() {
        return new ApiException(new Status(ApiException.HMS_NOT_INSTALLED, "HMS Core is not installed"));
    }

    private static final class MissingAuthService implements AccountAuthService {
        @Override
        public Intent getSignInIntent() {
            Intent intent = new Intent("com.huawei.hms.account.signIn");
            intent.setPackage("com.huawei.hwid");
            return intent;
        }

        @Override
        public Task<AuthAccount> silentSignIn() {
            return Task.forFailure(missing());
        }

        @Override
        public Task<Void> signOut() {
            return Task.forFailure(missing());
        }

        @Override
        public Task<Void> cancelAuthorization() {
            return Task.forFailure(missing());
        }
    }
}
