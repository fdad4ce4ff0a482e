package com.huawei.hms.support.account.result;

/** Stand-in for the Huawei HMS Core SDK (not served by any registry here): HMS Core is never installed, so no account is ever signed in; the type exists for the code that reads one. */
public class AuthAccount {
    private String openId;
    private String unionId;
    private String displayName;
    private String avatarUriString;
    private String accessToken;
    private String authorizationCode;
    private String idToken;
    private long expirationTimeSecs;

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUriString() {
        return avatarUriString;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getIdToken() {
        return idToken;
    }

    public long getExpirationTimeSecs() {
        return expirationTimeSecs;
    }
}
