/*
 * Gson-mapped reply with only a numeric code and a message.
 */
package com.ou.android.network

import com.google.gson.annotations.SerializedName

internal data class ReceivedMsg(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("msg")
    val msg: String? = null
)
