/*
 * Holds one static value, created through Checks.lazyOf with a ProviderFactory built from 7 and
 * set up when the class is first loaded.
 */
package com.ou.speedword.models.managers.userdata;

import app.components.ProviderFactory;

import common.Checks;

import kotlin.LazyThreadSafetyMode;

public final class UserDataHolder {
    public static final Object lazyInstance;

    static {
        // Forces the enum to be initialised first
        LazyThreadSafetyMode[] values = LazyThreadSafetyMode.values();
        lazyInstance = Checks.lazyOf(new ProviderFactory(7));
    }
}
