/*
 * Gson-mapped server setting with a string key, a name and an integer value, all nullable.
 */
package com.ou.speedword.models.managers.servercfg

import com.google.gson.annotations.SerializedName

data class ServerCfg(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("value")
    var value: Int? = null
)
