package com.ou.speedword.models.managers.bookonline;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token that keeps the List<OnlineBook> element type for deserialisation.
 */
public final class OnlineBookManager$loadBooks$2$datas$1 extends TypeToken<List<? extends OnlineBook>> {
}
