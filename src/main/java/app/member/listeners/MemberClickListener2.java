/*
 * Handles clicks on the membership screen, with kind selecting the action. Kind 0 closes the
 * screen, 1 starts a purchase, 2 restores purchases, 3 opens the terms page and any other value
 * opens the privacy page. Purchase and restore first require a logged-in user; without one they
 * call G_2.T and post a DeferredAction on the price panel's scroll view. Purchase fills the
 * payment sheet from the selected price button and the activity's product list. Restore sends the
 * user id to the server, and a MultiCallback bound to the activity handles the reply.
 */
package app.member.listeners;

import app.util.collect.CollectionUtils;
import app.util.collect.EmptyList;

import app.util.support.AppUtils;

import app.listeners.MultiCallback;

import app.text.detect.Analytics;
import app.text.detect.CountryRegistry;

import app.ui.util.ViewUtil;

import app.wxlogin.WxLoginHelper;

import common.Checks;

import app.wordedit.DeferredAction;

import app.ui.list.ActionClickListener;

import app.core.Lazy;
import core.Pair;

import app.order.OrderManager;

import session.LoginSession;

import android.content.Context;
import android.view.View;

import com.android.billingclient.api.G_2;
import com.ou.android.network.HttpMethod;
import com.ou.android.network.ServerEnvironment;
import com.ou.android.network.ResponseCallback;
import com.ou.speedword.R;
import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.models.managers.product.Product;
import com.ou.speedword.models.managers.user.LoginManager;
import com.ou.speedword.root.setting.member.PaySlideView;
import com.ou.speedword.root.setting.member.PriceButtonView;
import com.ou.speedword.root.setting.member.WxMemberActivity;

import databinding.DialogButtonsBinding;
import databinding.PricePanelBinding;

import intrinsics.KotlinIntrinsics;

import app.profile.ProfileBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MemberClickListener2 implements View.OnClickListener {
    public final int kind;
    public final WxMemberActivity activity;

    public MemberClickListener2(WxMemberActivity wxMemberActivity, int i) {
        this.kind = i;
        this.activity = wxMemberActivity;
    }

    @Override
    public final void onClick(View view) {
        WxMemberActivity wxMemberActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = WxMemberActivity.PAGE_ID;
                wxMemberActivity.finishWithTransition();
                return;
            case 1:
                int i2 = WxMemberActivity.PAGE_ID;
                Object obj = LoginManager.Companion.getInstance();
                // Without a user id no purchase is attempted; after the G_2.T call, DeferredAction
                // 3 is posted to run 320 ms later.
                if (LoginSession.getInstance().getUserId() == null) {
                    G_2.T(wxMemberActivity);
                    PricePanelBinding binding = wxMemberActivity.binding;
                    if (binding != null) {
                        binding.scroll.postDelayed(new DeferredAction(3), 320);
                        return;
                    }
                    // A null binding here throws through throwUninitialized instead of continuing.
                    KotlinIntrinsics.throwUninitialized("binding");
                    throw null;
                } else {
                    Context appContext = TEApplication.appContext;
                    // When the network check fails, the click does nothing more.
                    if (AppUtils.ensureNetwork(com.bumptech.glide.c_2.z())) {
                        PricePanelBinding binding2 = wxMemberActivity.binding;
                        if (binding2 != null) {
                            // The purchase button is disabled before any product lookup and is not
                            // re-enabled anywhere in this method.
                            binding2.buttonOne.setEnabled(false);
                            Iterator it = ((Iterable) wxMemberActivity.getPriceButtons()).iterator();
                            Object obj2 = null;
                            // Takes the first price button that reports itself selected; if none
                            // does, every later lookup is skipped.
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                Object next = it.next();
                                if (((PriceButtonView) next).isSelected()) {
                                    obj2 = next;
                                    break;
                                }
                            }
                            PriceButtonView priceButtonView = (PriceButtonView) obj2;
                            Object tag = priceButtonView != null ? priceButtonView.getTag() : null;
                            // Only an Integer tag is used, as an index into filteredProducts; tag
                            // 2 selects the third product. A missing or non-Integer tag skips the
                            // sheet setup.
                            Integer num = tag instanceof Integer ? (Integer) tag : null;
                            if (num != null) {
                                int intValue = num.intValue();
                                List<Product> list = wxMemberActivity.filteredProducts;
                                if (list != null) {
                                    Product product = list.get(intValue);
                                    if (product != null) {
                                        PaySlideView slideView = wxMemberActivity.slideView;
                                        if (slideView != null) {
                                            // The kind 0 callback serves the positive button and
                                            // kind 1 the negative button, and both listeners
                                            // receive the product's sku.
                                            WxPurchaseCallback wxPurchaseCallback = new WxPurchaseCallback(wxMemberActivity, product, 0);
                                            WxPurchaseCallback wxPurchaseCallback3 = new WxPurchaseCallback(wxMemberActivity, product, 1);
                                            String sku = product.getSku();
                                            // The sheet's texts and buttons are set only when the
                                            // sku, name and price are all non-null.
                                            if (sku != null) {
                                                String name = product.getName();
                                                if (name != null) {
                                                    Float price = product.getPrice();
                                                    if (price != null) {
                                                        DialogButtonsBinding dialogButtonsBinding = slideView.binding;
                                                        if (dialogButtonsBinding != null) {
                                                            dialogButtonsBinding.messageView.setText(name);
                                                            Object[] priceArgs = {price};
                                                            Context textContext = TEApplication.appContext;
                                                            // The title is the prompt_rmb string formatted with
                                                            // the price as its single argument.
                                                            dialogButtonsBinding.titleView.setText(com.umeng.commonsdk.a_2.n(priceArgs, 1, com.bumptech.glide.c_2.z(), R.string.prompt_rmb));
                                                            dialogButtonsBinding.positiveButton.setOnClickListener(new ActionClickListener(wxPurchaseCallback, 5, sku));
                                                            dialogButtonsBinding.negativeButton.setOnClickListener(new ActionClickListener(wxPurchaseCallback3, 6, sku));
                                                            // The WeChat option is hidden when the WeChat app is missing.
                                                            if (!Checks.getInstance().getApi().isWXAppInstalled()) {
                                                                ViewUtil.setGone(dialogButtonsBinding.negativeButton, true);
                                                            }
                                                        } else {
                                                            KotlinIntrinsics.throwUninitialized("binding");
                                                            throw null;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // The overlay is shown whenever a product was found, even
                                        // if the sheet was left unfilled because the slide view or
                                        // a product field was missing.
                                        ProfileBinding reportAdapter = wxMemberActivity.overlay;
                                        if (reportAdapter != null) {
                                            reportAdapter.show();
                                        }
                                    }
                                }
                            }
                            // Logged whenever the network check passes and the binding exists,
                            // whether or not a product was selected.
                            Analytics.logEvent("memberPurchaseTrying");
                            return;
                        }
                        KotlinIntrinsics.throwUninitialized("binding");
                        throw null;
                    } else {
                        return;
                    }
                }
            case 2:
                int i3 = WxMemberActivity.PAGE_ID;
                Object obj3 = LoginManager.Companion.getInstance();
                if (LoginSession.getInstance().getUserId() == null) {
                    G_2.T(wxMemberActivity);
                    PricePanelBinding binding3 = wxMemberActivity.binding;
                    if (binding3 != null) {
                        // Restore posts DeferredAction 4 instead of 3 for the logged-out case.
                        binding3.scroll.postDelayed(new DeferredAction(4), 320);
                        return;
                    }
                    KotlinIntrinsics.throwUninitialized("binding");
                    throw null;
                }
                // The retrieve_purchases text is passed to d_2.X before the request is built.
                com.bumptech.glide.d_2.X(wxMemberActivity, wxMemberActivity.getString(R.string.retrieve_purchases));
                OrderManager orderManager = (OrderManager) ((Lazy) OrderManager.lazyInstance).getValue();
                MultiCallback callback = new MultiCallback(6, wxMemberActivity);
                Integer userId = LoginSession.getInstance().getUserId();
                // The user id is read again; if it has become null since the check above, no
                // request is sent.
                if (userId != null) {
                    ArrayList list = CollectionUtils.toMutableList(EmptyList.INSTANCE);
                    // The request carries a single user_id pair over GET. Its reply goes through
                    // ResponseCallback 1 to the MultiCallback of kind 6 bound to the activity.
                    list.add(new Pair("user_id", userId));
                    ServerEnvironment[] kinds = ServerEnvironment.values();
                    com.bumptech.glide.d_2.k("https://www.wordapp.example/speedword/order/restore",
                            HttpMethod.Get, list, new ResponseCallback(1, callback));
                }
                return;
            case 3:
                int i4 = WxMemberActivity.PAGE_ID;
                CountryRegistry.openWebPage(wxMemberActivity, wxMemberActivity.getString(R.string.terms_and_conditions_add_de), "http://www.wordapp.example/others/speedword/zh/terms.html", false);
                return;
            default:
                int i5 = WxMemberActivity.PAGE_ID;
                // Any kind above 3, and any negative kind, opens the privacy page.
                CountryRegistry.openWebPage(wxMemberActivity, wxMemberActivity.getString(R.string.privacypolicy_add_de), "http://www.wordapp.example/others/speedword/zh/privacy.html", false);
                return;
        }
    }
}
