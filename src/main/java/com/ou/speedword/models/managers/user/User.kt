/*
 * Gson model of a user account: identity, credentials, login details, times, image address and
 * device type, plus an enum of its JSON keys.
 */
package com.ou.speedword.models.managers.user

import com.google.gson.annotations.SerializedName
import app.account.share.SharePlatform
import java.util.Date

/**
 * Every property defaults to null, so Kotlin gives a no-argument constructor and keys missing from
 * the JSON stay null.
 */
data class User(
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("user_name")
    var userName: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("login_type")
    var loginType: SharePlatform? = null,
    @SerializedName("login_identifier")
    var loginIdentifier: String? = null,
    @SerializedName("login_time")
    var loginTime: Date? = null,
    @SerializedName("create_time")
    var createTime: Date? = null,
    @SerializedName("image_addr")
    var imageAddr: String? = null,
    @SerializedName("device_type")
    var deviceType: String? = null
) {
    // Keys of the user record's fields.
    enum class Field(val value: String) {
        /**
         * Each string equals the SerializedName of the property it names, so renaming a key means
         * changing both places together.
         */
        UserId("user_id"),
        UserName("user_name"),
        Email("email"),
        Password("password"),
        LoginType("login_type"),
        LoginIdentifier("login_identifier"),
        LoginTime("login_time"),
        CreateTime("create_time"),
        ImageAddr("image_addr"),
        DeviceType("device_type")
    }
}
