/*
 * Handles the reply to a pre-order request for one product; the three arguments are a success
 * flag, an error message and a list of pre-orders. It always calls d_2.v and hides the activity's
 * overlay first. On success it takes the first pre-order and either opens the QR payment screen or
 * sends a payment request through the WeChat SDK, depending on useQrCode. On failure it shows the
 * failure prompt with the message appended.
 */
package app.member.listeners;

import app.core.UnitValue;

import app.text.detect.ToastHelper;

import app.util.DispatchHelper;

import app.util.collect.CollectionUtils;

import android.content.Intent;

import com.ou.speedword.R;
import com.ou.speedword.models.managers.order.PreOrder;
import com.ou.speedword.models.managers.product.Product;
import com.ou.speedword.root.setting.member.WxMemberActivity;
import com.ou.speedword.root.setting.member.WxPayCodeActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import intrinsics.KotlinIntrinsics;

import events.MessageEvent;

import functions.Function3;

import metadata.MetadataBuilder;

import java.util.List;

import app.profile.ProfileBinding;

public final class PayOrderHandler implements Function3 {
    public final WxMemberActivity activity;
    /**
     * True routes to the QR-code payment screen; false builds an in-app payment request.
     */
    public final boolean useQrCode;
    public final Product product;

    public PayOrderHandler(WxMemberActivity wxMemberActivity, boolean useQrCode, Product product) {
        this.activity = wxMemberActivity;
        this.useQrCode = useQrCode;
        this.product = product;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean success = ((Boolean) obj).booleanValue();
        String e = (String) obj2;
        List list = (List) obj3;
        int i = WxMemberActivity.PAGE_ID;
        com.bumptech.glide.d_2.v();
        ProfileBinding reportAdapter = this.activity.overlay;
        if (reportAdapter != null) {
            reportAdapter.hide();
        }
        if (success) {
            // A successful reply with a null list or a null first pre-order shows nothing at all.
            if (list != null) {
                PreOrder preOrder = (PreOrder) CollectionUtils.firstOrNull(list);
                if (preOrder != null) {
                    if (this.useQrCode) {
                        String codeUrl = preOrder.getCodeUrl();
                        // A null or empty code URL means there is no QR code to show, so a fixed
                        // toast appears instead and no screen opens.
                        if (codeUrl != null && codeUrl.length() != 0) {
                            Product product = this.product;
                            String name = product.getName();
                            // A missing name or order id becomes an empty string so that no extra
                            // is null; the variable e, which held the error message, is reused for
                            // the order number.
                            if (name == null) {
                                name = "";
                            }
                            String orderId = preOrder.getOrderId();
                            if (orderId != null) {
                                e = orderId;
                            } else {
                                e = "";
                            }
                            // The price is formatted with prompt_rmb, the same string the purchase
                            // sheet uses for its title.
                            String string = this.activity.getString(R.string.prompt_rmb, product.getPrice());
                            KotlinIntrinsics.checkNotNullValue(string, "getString(...)");
                            // The four KEY_ extras are what WxPayCodeActivity receives, and the
                            // screen opens with a right-to-left slide.
                            Intent intent = new Intent(this.activity, WxPayCodeActivity.class);
                            intent.putExtra("KEY_QR_CODE_URL", codeUrl);
                            intent.putExtra("KEY_ORDER_NAME", name);
                            intent.putExtra("KEY_ORDER_NUMBER", e);
                            intent.putExtra("KEY_ORDER_PRICE", string);
                            this.activity.startActivity(intent);
                            this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        } else {
                            ToastHelper.showMessage("下单失败：未成功获取支付二维码。");
                        }
                    } else {
                        // All six signed fields must be non-null; if any is missing, the request
                        // is dropped without a message.
                        String appId = preOrder.getAppId();
                        if (appId != null) {
                            String partnerId = preOrder.getPartnerId();
                            if (partnerId != null) {
                                String prepayId = preOrder.getPrepayId();
                                if (prepayId != null) {
                                    String nonceStr = preOrder.getNonceStr();
                                    if (nonceStr != null) {
                                        String timeStamp = preOrder.getTimeStamp();
                                        if (timeStamp != null) {
                                            String sign = preOrder.getSign();
                                            if (sign != null) {
                                                // The builder's slots first to sixth hold, in order,
                                                // the app id, partner id, prepay id, nonce,
                                                // timestamp and sign. The DispatchHelper of kind 15
                                                // holds this request as secondary and the API object
                                                // as primary.
                                                MetadataBuilder payRequest = new MetadataBuilder(1, false);
                                                payRequest.first = appId;
                                                payRequest.second = partnerId;
                                                payRequest.third = prepayId;
                                                payRequest.fourth = nonceStr;
                                                payRequest.fifth = timeStamp;
                                                payRequest.sixth = sign;
                                                DispatchHelper gen = new DispatchHelper(15, false);
                                                gen.secondary = payRequest;
                                                // The API object is created without an app id and is
                                                // then registered with the pre-order's app id before
                                                // the request is sent.
                                                IWXAPI createWXAPI = WXAPIFactory.createWXAPI(this.activity, (String) null);
                                                gen.primary = createWXAPI;
                                                createWXAPI.registerApp((String) payRequest.first);
                                                // Hands the payment request to WeChat off the main thread.
                                                new Thread(new MessageEvent(0, gen)).start();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The error text is appended directly after the prompt with no separator, and a null
            // message appends nothing.
            ToastHelper.showMessage(this.activity.getString(R.string.prompt_order_failed) + (e != null ? e : ""));
        }
        return UnitValue.INSTANCE;
    }
}
