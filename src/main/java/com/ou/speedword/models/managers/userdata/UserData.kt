/*
 * Describes a user's data record for Gson, mapping its snake_case JSON keys to properties.
 * UserDataKey holds the same four key strings for code that refers to these fields by name.
 */
package com.ou.speedword.models.managers.userdata

import com.google.gson.annotations.SerializedName
import java.util.Date

data class UserData(
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("user_data_addr")
    var userDataAddr: String? = null,
    @SerializedName("create_date")
    var createDate: Date? = null,
    @SerializedName("update_date")
    var updateDate: Date? = null
) {
    enum class UserDataKey(val value: String) {
        UserId("user_id"),
        UserDataAddr("user_data_addr"),
        CreateDate("create_date"),
        UpdateDate("update_date")
    }
}
