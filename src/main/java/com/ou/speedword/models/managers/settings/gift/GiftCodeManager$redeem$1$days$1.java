/*
 * Captures List<? extends GiftDays> so Gson can parse a JSON array into GiftDays.
 */
package com.ou.speedword.models.managers.settings.gift;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class GiftCodeManager$redeem$1$days$1 extends TypeToken<List<? extends GiftDays>> {
}
