package com.ou.android.network;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.result.Result;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;

import app.util.support.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * What a server call hands back, by kind:
 * 0: the reply envelope {code, msg, data} goes to target, a Function3 of (success, message, data
 *    as JSON text, or null);
 * 1: the reply envelope {code, msg} goes to target, a Function2 of (success, message);
 * 2: download destination: target is the local path the body is written to;
 * 3: download progress: target, a Function1, gets the fraction done as a Double.
 * A reply is a success when the request succeeded and its code is 0; other codes give the message
 * that AppUtils.errorMessageForCode picks.
 */
public final class ResponseCallback implements Function2, Function3 {
    public final int kind;
    public final Object target;

    public ResponseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Kinds 0 and 1: the handler of Request.responseString.
    @Override
    public Object invoke(Object request, Object response, Object result) {
        Result<String, FuelError> reply = (Result<String, FuelError>) result;
        boolean success = false;
        String message;
        String data = null;
        FuelError error = reply.component2();
        if (error != null) {
            message = error.getMessage();
            if (message == null) {
                message = error.toString();
            }
        } else {
            message = null;
            try {
                JsonElement element = JsonParser.parseString(reply.component1());
                if (element != null && element.isJsonObject()) {
                    JsonObject envelope = element.getAsJsonObject();
                    Integer code = envelope.has("code") && !envelope.get("code").isJsonNull() ? envelope.get("code").getAsInt() : null;
                    String msg = envelope.has("msg") && !envelope.get("msg").isJsonNull() ? envelope.get("msg").getAsString() : null;
                    success = code != null && code.intValue() == 0;
                    message = success ? msg : AppUtils.errorMessageForCode(code, msg);
                    if (envelope.has("data") && !envelope.get("data").isJsonNull()) {
                        data = envelope.get("data").toString();
                    }
                } else {
                    message = "Unexpected reply";
                }
            } catch (RuntimeException e) {
                message = e.getMessage();
            }
        }
        if (kind == 0) {
            ((Function3) target).invoke(Boolean.valueOf(success), message, data);
        } else {
            ((Function2) target).invoke(Boolean.valueOf(success), message);
        }
        return Unit.INSTANCE;
    }

    // Kind 2: (response, request) -> destination file; kind 3: (readBytes, totalBytes) -> progress.
    @Override
    public Object invoke(Object first, Object second) {
        if (kind == 2) {
            File file = new File((String) target);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            return file;
        }
        long read = ((Number) first).longValue();
        long total = ((Number) second).longValue();
        double fraction = total > 0 ? (double) read / (double) total : 0.0;
        ((Function1) target).invoke(Double.valueOf(fraction));
        return Unit.INSTANCE;
    }
}
