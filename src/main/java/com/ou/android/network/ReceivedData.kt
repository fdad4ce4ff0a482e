/*
 * Generic reply that Gson fills from JSON carrying a code, a message and a list of items.
 */
package com.ou.android.network

import com.google.gson.annotations.SerializedName

internal data class ReceivedData<T : Any>(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("data")
    val data: List<T>? = null
)
