package com.huawei.hms.support.account.request;

/** Stand-in for the Huawei HMS Core SDK (not served by any registry here): HMS Core is never installed, so these parameters only describe a sign-in that never happens. */
public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams(false, false, false);
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME = new AccountAuthParams(false, false, false);

    private final boolean authorizationCode;
    private final boolean idToken;
    private final boolean accessToken;

    AccountAuthParams(boolean authorizationCode, boolean idToken, boolean accessToken) {
        this.authorizationCode = authorizationCode;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    public boolean isAuthorizationCode() {
        return authorizationCode;
    }

    public boolean isIdToken() {
        return idToken;
    }

    public boolean isAccessToken() {
        return accessToken;
    }
}
