/*
 * Gson model holding one nullable day count read from the days key.
 */
package com.ou.speedword.models.managers.settings.gift

import com.google.gson.annotations.SerializedName

data class GiftDays(
    @SerializedName("days")
    var days: Int? = null
)
