package com.huawei.hms.support.account.request;

/** Stand-in for the Huawei HMS Core SDK (not served by any registry here): HMS Core is never installed, so these parameters only describe a sign-in that never happens. */
public class AccountAuthParamsHelper {
    private boolean authorizationCode;
    private boolean idToken;
    private boolean accessToken;

    public AccountAuthParamsHelper() {
    }

    public AccountAuthParamsHelper(AccountAuthParams params) {
        this.authorizationCode = params.isAuthorizationCode();
        this.idToken = params.isIdToken();
        this.accessToken = params.isAccessToken();
    }

    public AccountAuthParamsHelper setAuthorizationCode() {
        this.authorizationCode = true;
        return this;
    }

    public AccountAuthParamsHelper setIdToken() {
        this.idToken = true;
        return this;
    }

    public AccountAuthParamsHelper setAccessToken() {
        this.accessToken = true;
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(authorizationCode, idToken, accessToken);
    }
}
