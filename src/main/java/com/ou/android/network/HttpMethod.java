package com.ou.android.network;

import com.github.kittinunf.fuel.core.Method;

/**
 * The HTTP methods that the app's server calls use.
 */
public enum HttpMethod {
    Get(Method.GET),
    Post(Method.POST);

    public final Method method;

    HttpMethod(Method method) {
        this.method = method;
    }
}
