/*
 * Gson model of a subscription: user id, sku and an end date that the end_date key fills into
 * endDateMs.
 */
package com.ou.speedword.models.managers.subscription

import com.google.gson.annotations.SerializedName

data class SubscriptionInfo(
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("sku")
    var sku: String? = null,
    @SerializedName("end_date")
    var endDateMs: Long? = null
) {
    // Keys of the subscription record's fields.
    enum class SubscriptionField(val value: String) {
        UserId("user_id"),
        Sku("sku"),
        EndDate("end_date"),
        /**
         * From this key on, no property of the class matches, so Gson would leave such values out
         * of this model.
         */
        PurchasedPlatform("purchased_platform"),
        Flavor("flavor"),
        DeviceIDFV("device_idfv"),
        DeviceType("device_type"),
        IsWriteable("is_writeable")
    }
}
