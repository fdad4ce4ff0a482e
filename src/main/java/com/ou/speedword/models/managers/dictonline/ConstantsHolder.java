package com.ou.speedword.models.managers.dictonline;

import common.Checks;

import app.db.ComponentProvider;

import kotlin.LazyThreadSafetyMode;

public final class ConstantsHolder {
    public static final Object value;

    static {
        // makes sure the enum is initialized before the value is built
        LazyThreadSafetyMode.values();
        // Runs once per class load, so every reader sees this object.
        value = Checks.createLazy(new ComponentProvider(15));
    }
}
