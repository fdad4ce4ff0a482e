package com.huawei.hms.support.account.service;

import com.huawei.hms.support.feature.service.AuthService;

/** Stand-in for the Huawei HMS Core SDK (not served by any registry here): HMS Core is never installed, so sign-in never succeeds. */
public interface AccountAuthService extends AuthService {
}
