/*
 * Builds the membership purchase screen: it checks the inflated layout, shows each subscription
 * product from the billing manager on one of three price buttons, tracks which price button is
 * selected, and enables the purchase button only when that selection can be bought. The binding is
 * assigned in getCustomView, and every other method reads views through it, so that method has to
 * run before onCreate wires the click listeners. onStart loads or requests the products, redraws
 * the buttons, updates the status text and preselects a button. onResume asks for a fresh purchase
 * query. onPurchaseFinished refreshes the same views when a purchase flow ends.
 */
package com.ou.speedword.root.setting.member;

import lazy.LazyValue;

import app.text.detect.Analytics;
import app.text.detect.ToastHelper;

import app.navigation.BaseActivity;

import app.databinding.MemberBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.bumptech.glide.c_2;

import intrinsics.KotlinIntrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.util.ParcelUtils;

import strings.IndexMessages;

import app.components.QuotaManager;
import app.ui.action.ActivityAction;
import billing.PlaySubscriptionProduct;
import app.ui.list.ActionClickListener;
import app.member.listeners.MemberClickListener;
import purchase.PurchaseRecord;
import payments.BillingManager;
import payments.PurchaseListener;
import playbilling.PlaySubscriber;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.ou.speedword.models.managers.subscription.SubscriptionInfoRefresher;
import app.util.support.AppUtils;

/**
 * Receives purchase results as a PurchaseListener and updates the status text and buttons from the
 * current purchase record.
 */
public final class MemberActivity extends BaseActivity implements PurchaseListener {
    public static final int NONE_FLAG = 0;
    public MemberBinding binding;
    /**
     * Tracks the price button the user picked. Its tag holds the product id written by
     * updatePriceButtons, or null when the button shows no product.
     */
    public Button selectedButton;
    /**
     * Holds the subscription products (PlaySubscriptionProduct elements) taken from the billing
     * manager. It may be null or empty until a query fills it, and each reader treats null as an
     * empty list.
     */
    public ArrayList products;
    /**
     * Builds the list of price buttons on first use and reuses it after that. onCreate,
     * selectButton and updatePriceButtons all iterate it and cast each element to Button.
     */
    public final LazyValue priceButtons = new delegates.SynchronizedLazy(new ActivityAction(10, this));

    @Override
    public final int[] getTransitionAnimIds() {
        return new int[]{2130772000, 2130772006};
    }

    @Override
    public final int getStatusBarColor() {
        return c_2.z().getResources().getColor(2131034164, null);
    }

    @Override
    public final View getCustomView() {
        // Inflates the layout without a parent. Its root must be a ScrollView, because it is cast
        // to one and returned as the screen's content.
        View inflate = getLayoutInflater().inflate(2131493001, null, false);
        // missingId always holds the id being looked up. When a lookup returns null, the nested
        // ifs fall through and the exception below names that exact view.
        int missingId = 2131296408;
        Button button = (Button) ParcelUtils.findChildViewById(inflate, 2131296408);
        if (button != null) {
            missingId = 2131296409;
            Button button2 = (Button) ParcelUtils.findChildViewById(inflate, 2131296409);
            if (button2 != null) {
                missingId = 2131296431;
                Button button3 = (Button) ParcelUtils.findChildViewById(inflate, 2131296431);
                if (button3 != null) {
                    missingId = 2131296445;
                    Button button4 = (Button) ParcelUtils.findChildViewById(inflate, 2131296445);
                    if (button4 != null) {
                        missingId = 2131296446;
                        Button button5 = (Button) ParcelUtils.findChildViewById(inflate, 2131296446);
                        if (button5 != null) {
                            missingId = 2131296447;
                            Button button6 = (Button) ParcelUtils.findChildViewById(inflate, 2131296447);
                            if (button6 != null) {
                                missingId = 2131296452;
                                Button button7 = (Button) ParcelUtils.findChildViewById(inflate, 2131296452);
                                if (button7 != null) {
                                    missingId = 2131296457;
                                    // Some views are only checked for presence and are not stored
                                    // in the binding. A layout that lacks them still fails here,
                                    // even though nothing reads them later.
                                    if (((Button) ParcelUtils.findChildViewById(inflate, 2131296457)) != null) {
                                        missingId = 2131296471;
                                        Button button8 = (Button) ParcelUtils.findChildViewById(inflate, 2131296471);
                                        if (button8 != null) {
                                            missingId = 2131296538;
                                            if (((LinearLayout) ParcelUtils.findChildViewById(inflate, 2131296538)) != null) {
                                                missingId = 2131296591;
                                                if (((RelativeLayout) ParcelUtils.findChildViewById(inflate, 2131296591)) != null) {
                                                    missingId = 2131296867;
                                                    if (((RelativeLayout) ParcelUtils.findChildViewById(inflate, 2131296867)) != null) {
                                                        missingId = 2131296893;
                                                        if (((RelativeLayout) ParcelUtils.findChildViewById(inflate, 2131296893)) != null) {
                                                            missingId = 2131296904;
                                                            if (((RelativeLayout) ParcelUtils.findChildViewById(inflate, 2131296904)) != null) {
                                                                missingId = 2131297121;
                                                                if (((RelativeLayout) ParcelUtils.findChildViewById(inflate, 2131297121)) != null) {
                                                                    missingId = 2131297155;
                                                                    if (((TextView) ParcelUtils.findChildViewById(inflate, 2131297155)) != null) {
                                                                        missingId = 2131297166;
                                                                        if (((TextView) ParcelUtils.findChildViewById(inflate, 2131297166)) != null) {
                                                                            missingId = 2131297173;
                                                                            TextView textView = (TextView) ParcelUtils.findChildViewById(inflate, 2131297173);
                                                                            if (textView != null) {
                                                                                missingId = 2131297221;
                                                                                if (((TextView) ParcelUtils.findChildViewById(inflate, 2131297221)) != null) {
                                                                                    missingId = 2131297239;
                                                                                    if (((TextView) ParcelUtils.findChildViewById(inflate, 2131297239)) != null) {
                                                                                        ScrollView scrollView = (ScrollView) inflate;
                                                                                        // Puts nine views into the binding: the eight kept
                                                                                        // buttons in lookup order and the kept TextView. The
                                                                                        // rest of the class reaches views only through this
                                                                                        // field.
                                                                                        this.binding = new MemberBinding(scrollView, button, button2, button3, button4, button5, button6, button7, button8, textView, 0);
                                                                                        return scrollView;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only when a lookup has failed. The message carries the resource name of missingId
        // rather than the bare number, so the missing view can be identified.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getLayoutResId() {
        return 2131493001;
    }

    @Override
    public final String getTitleText() {
        return getString(2131886538);
    }

    /**
     * Refreshes the status text and the purchase button on both outcomes, so a failed attempt
     * still leaves the screen matching the current record.
     */
    public final void onPurchaseFinished(boolean success) {
        updateExpireText();
        updatePurchaseButton();
        if (success) {
            ToastHelper.showMessageRes(2131886496);
            Analytics.logEvent("memberPurchaseSucceed");
            // On success, starts closing the screen and then asks the shared subscription info to
            // refresh asynchronously.
            finishWithTransition();
            ((SubscriptionInfoRefresher) ((kotlin.Lazy) SubscriptionInfoRefresher.lazyInstance).getValue()).refreshAsync(false);
        }
    }

    /**
     * Starts from enabled and narrows from there. With no products the button is disabled. With
     * products and a record, it is disabled when nothing is selected or when the selected tag
     * equals the record's productId while the record is active. For example, an active record for
     * member2 with the member2 button selected disables it, and selecting member1 enables it.
     */
    public final void updatePurchaseButton() {
        Button button = (Button) this.binding.purchaseButton;
        button.setEnabled(true);
        ArrayList arrayList = this.products;
        if ((arrayList != null ? arrayList.size() : 0) > 0) {
            // If the purchase record is null, the button stays enabled for any selection,
            // including none.
            PurchaseRecord purchaseRecord = android.support.v4.media.session.a_2.w().record;
            if (purchaseRecord != null) {
                Object tag = this.selectedButton != null ? this.selectedButton.getTag() : null;
                String str = tag instanceof String ? (String) tag : null;
                // Nothing to buy when no product is selected or the selected one is already owned
                button.setEnabled(!(str == null || purchaseRecord.isActive() && KotlinIntrinsics.areEqual(purchaseRecord.productId, str)));
            }
            return;
        }
        // When no products are loaded nothing can be bought, so the button is disabled even if a
        // price button is selected.
        button.setEnabled(false);
    }

    /**
     * Stores the chosen button, syncs every price button's selected state to it, then recomputes
     * the purchase button from the new selection.
     */
    public final void selectButton(Button button) {
        this.selectedButton = button;
        Iterator it = ((List) this.priceButtons.getValue()).iterator();
        while (it.hasNext()) {
            Button button2 = (Button) it.next();
            // After this loop only the passed button is selected. Passing null, or a button
            // outside the list, clears every selection.
            button2.setSelected(KotlinIntrinsics.areEqual(button2, button));
        }
        updatePurchaseButton();
    }

    /**
     * Shows one of three states. With no current date the text is cleared. A member sees one
     * message with the date in one color. Anyone else with a date sees another message with the
     * date in a different color.
     */
    public final void updateExpireText() {
        c_2.C();
        if (QuotaManager.getCurrentDate() != null) {
            c_2.C();
            if (QuotaManager.isMember()) {
                c_2.C();
                // The date string is formatted into the message resource, and the color is set
                // together with the text so the two stay matched.
                this.binding.statusText.setText(getString(2131886543, QuotaManager.getCurrentDateString()));
                this.binding.statusText.setTextColor(getResources().getColor(2131034281, null));
                return;
            }
            c_2.C();
            this.binding.statusText.setText(getString(2131886542, QuotaManager.getCurrentDateString()));
            this.binding.statusText.setTextColor(getResources().getColor(2131034163, null));
            return;
        }
        // With no current date there is nothing to report, so the text is cleared rather than left
        // from an earlier call.
        this.binding.statusText.setText(null);
    }

    /**
     * Redraws the price buttons from products. Every button is first untagged and disabled, so a
     * product that has disappeared leaves no stale button. Then each product with a known id fills
     * its button with price and label, tags it with the id and enables it.
     */
    public final void updatePriceButtons() {
        String str;
        // The reset runs before the product loop, so only buttons that receive a product end up
        // enabled.
        Iterator buttons = ((List) this.priceButtons.getValue()).iterator();
        while (buttons.hasNext()) {
            Button button = (Button) buttons.next();
            button.setTag((Object) null);
            button.setEnabled(false);
        }
        ArrayList arrayList = this.products;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                PlaySubscriptionProduct playSubscriptionProduct = (PlaySubscriptionProduct) it.next();
                Button button2 = null;
                // The hash chooses a case and equals then confirms the exact id, so a different id
                // with the same hash gets no button.
                switch (playSubscriptionProduct.productId.hashCode()) {
                    case 1264274431:
                        if (!playSubscriptionProduct.productId.equals("com.ou.speedword.member1")) {
                            break;
                        } else {
                            button2 = (Button) this.binding.member1Button;
                            break;
                        }
                    case 1264274432:
                        if (!playSubscriptionProduct.productId.equals("com.ou.speedword.member2")) {
                            break;
                        } else {
                            button2 = (Button) this.binding.member2Button;
                            break;
                        }
                    case 1264274433:
                        if (!playSubscriptionProduct.productId.equals("com.ou.speedword.member3")) {
                            break;
                        } else {
                            button2 = (Button) this.binding.member3Button;
                            break;
                        }
                }
                Button button3 = button2;
                // Products whose id matches none of the three known ids leave button3 null and are
                // skipped.
                if (button3 != null) {
                    String str2 = playSubscriptionProduct.productId;
                    switch (str2.hashCode()) {
                        case 1264274431:
                            if (str2.equals("com.ou.speedword.member1")) {
                                str = IndexMessages.concat("1", getString(2131886532));
                                break;
                            } else {
                                str = "";
                                break;
                            }
                        case 1264274432:
                            if (str2.equals("com.ou.speedword.member2")) {
                                str = IndexMessages.concat("3", getString(2131886533));
                                break;
                            } else {
                                str = "";
                                break;
                            }
                        case 1264274433:
                            if (str2.equals("com.ou.speedword.member3")) {
                                str = IndexMessages.concat("1", getString(2131886536));
                                break;
                            } else {
                                str = "";
                                break;
                            }
                        default:
                            str = "";
                            break;
                    }
                    // The button text is the price, a line break with surrounding spaces, then the
                    // label. For example, the price "$2.99" becomes "$2.99 \n " followed by the
                    // label.
                    button3.setText(playSubscriptionProduct.formattedPrice + " \n " + str);
                    // The tag stores the product id so that updatePurchaseButton can compare the
                    // selected button with the purchase record.
                    button3.setTag(str2);
                    button3.setEnabled(true);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // After the base setup, takes a snapshot of the products from the billing manager; it may
        // be null or empty at this point.
        super.onCreate(bundle);
        this.products = (ArrayList) AppUtils.billingManager().getProducts();
        ((Button) this.binding.backButton).setOnClickListener(new MemberClickListener(this, 0));
        // Each price button gets its own listener, which carries that button as an argument.
        Iterator it = ((List) this.priceButtons.getValue()).iterator();
        while (it.hasNext()) {
            Button button = (Button) it.next();
            button.setOnClickListener(new ActionClickListener(this, 4, button));
        }
        ((Button) this.binding.purchaseButton).setOnClickListener(new MemberClickListener(this, 1));
        ((Button) this.binding.restoreButton).setOnClickListener(new MemberClickListener(this, 2));
        ((Button) this.binding.termsButton).setOnClickListener(new MemberClickListener(this, 3));
        ((Button) this.binding.privacyButton).setOnClickListener(new MemberClickListener(this, 4));
    }

    @Override
    public final void onResume() {
        // Calls onResumeInternal and then asks the billing manager for a fresh purchase query each
        // time the screen returns to the foreground.
        onResumeInternal();
        AppUtils.billingManager();
        BillingManager.getInstance().queryPurchases();
    }

    @Override
    public final void onStart() {
        // Warns about missing network, Play Services or subscription support, then loads the
        // products, redraws the buttons, updates the status and preselects a button.
        super.onStart();
        // The warnings are toasts only. None of them returns early, so the rest of onStart runs in
        // every case.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastHelper.showMessage("Network is not available!");
        }
        // Any result other than 0, the success code, means Play Services cannot be used on this
        // device.
        if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) != 0) {
            ToastHelper.showMessage("Google Play Services is not available!");
        }
        AppUtils.billingManager();
        BillingClient billingClient = BillingManager.getInstance().getBillingClient();
        // A missing client and a client that is not ready produce the same message as an
        // unsupported feature.
        if (billingClient != null && billingClient.isReady()) {
            // A nonzero code means subscriptions are not usable.
            BillingResult result = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
            // 0 is the Play Billing OK response code. Any other code triggers the warning.
            if (result.getResponseCode() != 0) {
                ToastHelper.showMessage("Google play subscription is not usable");
            }
        } else {
            ToastHelper.showMessage("Google play subscription is not usable");
        }
        ArrayList arrayList = this.products;
        // An empty or null list means onCreate found no products, so this branch asks the billing
        // manager again.
        if ((arrayList != null ? arrayList.size() : 0) == 0) {
            BillingManager billingManager = AppUtils.billingManager();
            // Registers this screen with PlaySubscriber through a WeakReference, so the
            // registration does not keep a finished activity in memory.
            PlaySubscriber.get().screen = new WeakReference<>(this);
            ArrayList arrayList2 = (ArrayList) billingManager.getProducts();
            // If cached products now exist, they are shown at once and a product query still runs
            // to refresh them. If the list is null, only the query is started.
            if (arrayList2 != null) {
                this.products = arrayList2;
                updatePriceButtons();
                updatePurchaseButton();
                BillingManager.getInstance().queryProducts();
            } else {
                BillingManager.getInstance().queryProducts();
            }
        } else {
            // Products already loaded in onCreate only need the buttons redrawn.
            updatePriceButtons();
        }
        updateExpireText();
        PurchaseRecord purchaseRecord = android.support.v4.media.session.a_2.w().record;
        // Defaults the selection to member3. An active record whose productId is member1 or
        // member2 moves the selection to that button instead. For example, an active record for
        // member1 selects member1, and an inactive record keeps member3.
        Button button = (Button) this.binding.member3Button;
        if (purchaseRecord != null && purchaseRecord.isActive()) {
            String str = purchaseRecord.productId;
            int hashCode = str.hashCode();
            if (hashCode != 1264274431) {
                if (hashCode != 1264274432) {
                    if (hashCode == 1264274433 && str.equals("com.ou.speedword.member3")) {
                        button = (Button) this.binding.member3Button;
                    }
                } else if (str.equals("com.ou.speedword.member2")) {
                    button = (Button) this.binding.member2Button;
                }
            } else if (str.equals("com.ou.speedword.member1")) {
                button = (Button) this.binding.member1Button;
            }
        }
        // Selects after the price buttons are redrawn, so updatePurchaseButton reads the current
        // tags.
        selectButton(button);
    }
}
