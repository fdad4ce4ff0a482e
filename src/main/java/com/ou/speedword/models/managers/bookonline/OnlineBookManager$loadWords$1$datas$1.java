package com.ou.speedword.models.managers.bookonline;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token that keeps the List<OnlineWord> element type for deserialisation.
 */
public final class OnlineBookManager$loadWords$1$datas$1 extends TypeToken<List<? extends OnlineWord>> {
}
