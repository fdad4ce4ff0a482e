package com.ou.speedword.models.managers.order;

import com.google.gson.annotations.SerializedName;

/**
 * An order the server created for a WeChat Pay purchase: its id, the QR code URL for paying by
 * scan (trade type NATIVE), and the pay request fields the WeChat app needs (trade type APP).
 */
public final class PreOrder {
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("code_url")
    private String codeUrl;
    @SerializedName("app_id")
    private String appId;
    @SerializedName("partner_id")
    private String partnerId;
    @SerializedName("prepay_id")
    private String prepayId;
    @SerializedName("nonce_str")
    private String nonceStr;
    @SerializedName("time_stamp")
    private String timeStamp;
    @SerializedName("sign")
    private String sign;

    public String getOrderId() {
        return orderId;
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
