package com.ou.android.network;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.result.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Completion handler of a Fuel request whose body is not read (a download to a file): kind 0
 * tells target (success, error message), the message being null on success.
 */
public final class HttpCallback implements Function3<Request, Response, Result<byte[], FuelError>, Unit> {
    public final Function2 target;
    public final int kind;

    public HttpCallback(Function2 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Request request, Response response, Result<byte[], FuelError> result) {
        FuelError error = result.component2();
        if (error == null) {
            target.invoke(Boolean.TRUE, null);
        } else {
            String message = error.getMessage();
            target.invoke(Boolean.FALSE, message != null ? message : error.toString());
        }
        return Unit.INSTANCE;
    }
}
