/*
 * Handles clicks on the Huawei membership screen, and the action value fixed at construction picks
 * one of five behaviours: closing the screen, starting a purchase, opening subscription
 * management, or opening the terms or privacy page. The purchase path reads the activity's
 * selected button, binding, price buttons and loaded product lists, so these must be set up before
 * a click arrives. Price-button tags 0 to 2 lead to a confirmation dialog, while tags from 3 go
 * straight to the shared purchase helper. If a shown agreement is unticked, the code shakes the
 * agreement row and shows a toast instead of buying.
 */
package app.member.listeners;

import app.wordedit.DeferredAction;
import app.wordedit.MultiFunction;
import app.text.detect.CountryRegistry;
import app.text.detect.ToastHelper;
import garranix.LinkHandler;
import garranix.ActionCallback;
import app.tabs.MultiActionTask;
import dialogs.MaterialDialogBuilder;
import app.billing.HwPurchaseHelper;
import hms.HwSubscriptionManager;
import app.util.DispatchHelper;
import holder.ActivityHolder;
import lazy.LazyValue;
import session.LoginSession;
import common.Checks;
import com.ou.speedword.models.managers.user.LoginManager;
import intrinsics.KotlinIntrinsics;
import databinding.HwMemberBinding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.afollestad.materialdialogs.internal.button.DialogActionButton;
import com.android.billingclient.api.G_2;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ProductInfo;
import com.ou.speedword.R;
import com.ou.speedword.app.ate.TEApplication;
import com.ou.speedword.root.setting.member.HwMemberActivity;
import com.ou.speedword.root.setting.member.PriceButtonView;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public final class HwMemberClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 closes, 1 purchases, 2 opens subscription management, 3
     * opens the terms page, and any other value opens the privacy page.
     */
    public final int action;
    public final HwMemberActivity activity;

    public HwMemberClickListener(HwMemberActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HwMemberActivity activity = this.activity;
        switch (action) {
            case 0: {
                int i = HwMemberActivity.NO_SELECTION;
                activity.finishWithTransition();
                return;
            }
            case 1: {
                View view1 = activity.selectedButton;
                Integer obj = null;
                Object tag = view1 != null ? view1.getTag() : null;
                int intTag = (tag instanceof Integer) ? (Integer) tag : -1;
                // Only tags 3 to 6 on the activity's selected button require a logged-in user. A
                // subscription tag such as 1, or a missing tag (treated as -1), skips this check.
                if (3 <= intTag && intTag < 7) {
                    Object obj1 = LoginManager.Companion.getInstance();
                    // With no user id the purchase is dropped: a DeferredAction is posted on the
                    // root view 320 ms later and the click ends.
                    if (LoginSession.getInstance().getUserId() == null) {
                        G_2.T(activity);
                        HwMemberBinding binding = activity.binding;
                        if (binding != null) {
                            binding.root.postDelayed(new DeferredAction(2), 320L);
                            return;
                        } else {
                            KotlinIntrinsics.throwUninitialized("binding");
                            throw null;
                        }
                    }
                }
                HwMemberBinding binding2 = activity.binding;
                if (binding2 == null) {
                    KotlinIntrinsics.throwUninitialized("binding");
                    throw null;
                } else if (binding2.agreementLayout.getVisibility() != 0 || binding2.agreementCheck.isSelected()) {
                    // Takes the first price button whose isSelected() is true. If the list is
                    // empty or nothing is selected, selected stays null and the click ends with no
                    // purchase.
                    Iterator iterator = ((List) activity.priceButtons.getValue()).iterator();
                    Object selected;
                    do {
                        if (!iterator.hasNext()) {
                            selected = null;
                            break;
                        }
                        selected = iterator.next();
                    } while (!((PriceButtonView) selected).isSelected());
                    View selectedView = (PriceButtonView) selected;
                    Object selectedTag = selectedView != null ? selectedView.getTag() : null;
                    // A missing or non-Integer tag gives null and ends the click without any
                    // message.
                    Integer number = selectedTag instanceof Integer ? (Integer) selectedTag : null;
                    if (number != null) {
                        int index = number;
                        // Tags 0 to 2 index the subscription list productInfos directly; larger
                        // tags fall through to the consumable list below.
                        if (index >= 0 && index < 3) {
                            // A null list, a null entry or a null product id each end the click
                            // without showing a dialog.
                            List productInfos = activity.productInfos;
                            if (productInfos != null) {
                                ProductInfo info = (ProductInfo) productInfos.get(index);
                                if (info != null) {
                                    String productId = info.getProductId();
                                    if (productId != null) {
                                        // The purchase task is only built here. It runs when the
                                        // dialog's negative button fires the ActionCallback that
                                        // wraps it.
                                        MultiActionTask purchaseAction = new MultiActionTask(productId, 10, activity);
                                        MaterialDialogBuilder dialog = new MaterialDialogBuilder(activity);
                                        dialog.prepare();
                                        MaterialDialogBuilder.applyStyle(dialog);
                                        dialog.finishSetup();
                                        DialogActionButton button = CountryRegistry.getActionButton(dialog.dialog, 2);
                                        Context appContext = TEApplication.appContext;
                                        button.updateTextColor(com.bumptech.glide.c_2.z().getResources().getColor(2131034240, null));
                                        CountryRegistry.getActionButton(dialog.dialog, 1)
                                                .updateTextColor(com.bumptech.glide.c_2.z().getResources().getColor(2131034164, null));
                                        // The message gets a LinkHandler bound to the activity,
                                        // the negative button starts the purchase, and the neutral
                                        // button gets a MultiFunction over the dialog; nothing
                                        // appears until show().
                                        MaterialDialogBuilder.message(dialog, 2131886499, null, new LinkHandler(activity, 4), 2);
                                        MaterialDialogBuilder.negativeButton(dialog, 2131886498, null, new ActionCallback(dialog, 2, purchaseAction), 2);
                                        MaterialDialogBuilder.neutralButton(dialog, 2131886500, null, new MultiFunction(8, dialog), 2);
                                        dialog.show();
                                    }
                                    return;
                                }
                            }
                            return;
                        }
                        // Consumable tags are offset by 3, so tag 4 reads element 1 of
                        // consumableProductInfos.
                        List consumableInfos = activity.consumableProductInfos;
                        if (consumableInfos != null) {
                            ProductInfo info = (ProductInfo) consumableInfos.get(index - 3);
                            if (info != null) {
                                String productId = info.getProductId();
                                if (productId != null) {
                                    // The helper is one lazily created shared instance. It holds
                                    // the activity only through a WeakReference, so a pending
                                    // callback does not keep a closed screen reachable.
                                    HwPurchaseHelper helper = (HwPurchaseHelper) ((LazyValue) HwPurchaseHelper.lock).getValue();
                                    helper.activityRef = new WeakReference<>(activity);
                                    IapClient iapClient = Iap.getIapClient(activity);
                                    com.bumptech.glide.d_2.G(iapClient, 0, new DispatchHelper(helper, 5, iapClient));
                                    com.bumptech.glide.d_2.u(Iap.getIapClient(activity), productId, 0, new ActivityHolder(helper, activity));
                                    return;
                                }
                            }
                            return;
                        }
                    }
                    return;
                } else {
                    View agreementLayout = binding2.agreementLayout;
                    // Shake cue: moves the row 10 px right over 250 / 3 = 83 ms (integer
                    // division). Repeat mode 1 is Animation.RESTART, and a repeat count of 2 plays
                    // the move three times.
                    Animation translateAnimation = new TranslateAnimation(0.0f, 10.0f, 0.0f, 0.0f);
                    translateAnimation.setDuration(250 / 3);
                    translateAnimation.setRepeatMode(1);
                    translateAnimation.setRepeatCount(2);
                    agreementLayout.startAnimation(translateAnimation);
                    // The toast text depends on the activity's selected button, not on the price
                    // button. A tag of 3 to 6 picks one message, and any other or missing tag
                    // (treated as -1) picks the other.
                    View view2 = activity.selectedButton;
                    Object tag4 = view2 != null ? view2.getTag() : null;
                    if (tag4 instanceof Integer) {
                        obj = (Integer) tag4;
                    }
                    boolean inConsumableRange = true;
                    int intValue4 = obj != null ? obj : -1;
                    if (3 > intValue4 || intValue4 >= 7) {
                        inConsumableRange = false;
                    }
                    ToastHelper.showMessageRes(inConsumableRange ? 2131886484 : 2131886489);
                    return;
                }
            }
            case 2: {
                int i5 = HwMemberActivity.NO_SELECTION;
                Object holder = HwSubscriptionManager.holder;
                // getClass() acts as a null check: it throws NullPointerException if no manager
                // instance is available.
                Checks.hwSubscriptionManager().getClass();
                try {
                    Intent component = new Intent("android.intent.action.VIEW");
                    // Opens the HMS subscription management page for this package through a pay
                    // URI. If starting the activity throws, for instance because no handler is
                    // installed, a toast asks the user to update HMS.
                    component.setData(Uri.parse("pay://com.huawei.hwid.external/subscriptions?package=" + activity.getPackageName() + "&appid=YOUR_HUAWEI_APP_ID"));
                    activity.startActivity(component);
                    return;
                } catch (Exception unused) {
                    Toast.makeText(activity, "Please update HMS", 0).show();
                    return;
                }
            }
            case 3: {
                int i6 = HwMemberActivity.NO_SELECTION;
                // Shows the terms page under the localized user agreement title.
                String string = activity.getString(R.string.user_agreement_memo);
                KotlinIntrinsics.checkNotNullExpressionValue(string, "getString(...)");
                CountryRegistry.openWebPage(activity, string, "http://www.wordapp.example/others/app/zh/terms.html", false);
                return;
            }
            default: {
                // Any action value other than 0 to 3 lands here and opens the privacy page under
                // the privacy title.
                int i7 = HwMemberActivity.NO_SELECTION;
                String string2 = activity.getString(R.string.user_privacy_title);
                KotlinIntrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                CountryRegistry.openWebPage(activity, string2, "http://www.wordapp.example/others/app/zh/privacy.html", false);
                return;
            }
        }
    }
}
