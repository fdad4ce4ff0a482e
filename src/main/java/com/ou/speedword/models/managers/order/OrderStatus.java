package com.ou.speedword.models.managers.order;

import com.google.gson.annotations.SerializedName;

/** The server's record of a WeChat Pay order: status -1 initial, -2 deleted, 0 paid. */
public final class OrderStatus {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("status")
    private Integer status;

    public String getOrderId() {
        return orderId;
    }

    public Integer getStatus() {
        return status;
    }
}
