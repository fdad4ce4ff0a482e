/*
 * Gson type token that captures the generic type List of TranslateWord.
 */
package com.ou.speedword.models.managers.dictonline;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TranslateManager$translate$1$datas$1 extends TypeToken<List<? extends TranslateWord>> {
}
