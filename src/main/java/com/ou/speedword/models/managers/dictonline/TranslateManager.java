package com.ou.speedword.models.managers.dictonline;

import com.ou.android.network.HttpMethod;
import com.ou.android.network.ResponseCallback;

import app.settings.ResultCallbackDispatcher;
import functions.Function3;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * Online translation of a word for the book editor: asks the app's server to translate src from one
 * language code to another; the reply's data is a list of TranslateWord, of which the first reaches the
 * callback as (success, message, TranslateWord or null).
 */
public final class TranslateManager {

    private TranslateManager() {
    }

    public static void translate(String src, String from, String to, Function3 callback) {
        ArrayList params = new ArrayList();
        params.add(new Pair(TranslateWord.TranslateField.src.getValue(), src));
        params.add(new Pair(TranslateWord.TranslateField.from.getValue(), from));
        params.add(new Pair(TranslateWord.TranslateField.to.getValue(), to));
        com.bumptech.glide.d_2.k("https://www.wordserver.example/speedword/translate", HttpMethod.Get, params,
                new ResponseCallback(0, new ResultCallbackDispatcher(4, callback)));
    }
}
