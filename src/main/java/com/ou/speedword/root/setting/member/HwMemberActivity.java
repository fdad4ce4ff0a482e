/*
 * Runs a membership purchase screen built on Huawei In-App Purchases. It loads the subscription
 * and one-off (consumable) product lists, binds them into price buttons, tracks which button is
 * selected and handles purchase results. Price buttons are addressed by integer tags: 0–2 are the
 * three subscription products and 3–6 are up to four consumable products. Most view updates read
 * the selected button's tag to decide which list and layout mode apply. onStart reads remote
 * flags, requests product data and preselects a button, and selectPriceButton then refreshes the
 * layout, confirm button and description. onActivityResult verifies signed purchase data for two
 * request codes and reports each outcome through onPurchaseResult.
 */
package com.ou.speedword.root.setting.member;

import app.listeners.MultiActionHandler;

import lazy.LazyValue;
import app.core.ValuePair;

import app.text.detect.Analytics;
import common.MarqueeTexts;
import app.text.detect.ToastHelper;

import collections.ArrayWrapper;
import collections.CollectionChecks;
import collections.CollectionSizes;
import app.util.collect.CollectionUtils;
import app.util.collect.ListUtils;

import app.navigation.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.G_2;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.ou.android.iab.huawei.util.InAppPurchaseData;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.ou.android.customui.button.IconTextButton;

import intrinsics.KotlinIntrinsics;

import app.member.listeners.HwMemberClickListener;
import app.member.listeners.HwProductListCallback;

import app.config.ConfigFlag;

import app.ui.action.ActivityAction;
import app.billing.HwPurchaseHelper;
import app.billing.IapRequestHelper;
import app.billing.PurchaseCallback;
import app.ui.list.ActionClickListener;
import clicks.MarqueeTextCallback;
import app.listeners.ToggleClickListener;
import app.util.support.AppUtils;
import app.util.DispatchHelper;
import androidx.viewbinding.ViewBindings;
import app.ui.util.ViewUtil;
import account.SubTypeFactory;
import ranges.NumberProgression;
import ranges.NumberRange;
import selection.SelectionHelper;
import purchase.PurchaseRecord;
import wrappers.IapCallbackWrapper;
import refresh.RefresherHolder;
import builders.SortableBuffer;
import tasks.ScrollTask;
import strings.IndexMessages;
import common.Checks;
import databinding.HwMemberBinding;

import java.io.UnsupportedEncodingException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.json.JSONException;

/**
 * The purchase helpers reach this screen through weak references that onActivityResult casts back
 * to this class, so any PurchaseCallback registered with them is expected to be an
 * HwMemberActivity.
 */
public final class HwMemberActivity extends BaseActivity implements PurchaseCallback {

    public static final int DEFAULT_INDEX = 0;
    // The same marker under the names other classes read it by.
    public static final int DEFAULT_STATE = DEFAULT_INDEX;
    public static final int NO_SELECTION = DEFAULT_INDEX;
    public static final int REQUEST_CODE = DEFAULT_INDEX;

    /**
     * When true, getProductTitle labels consumable products in months ("12个月会员") instead of years
     * ("1年会员"). onStart sets it from a remote flag.
     */
    public boolean showConsumablePriceAsMonths;
    /**
     * Subscription products in button order: element i is bound to price button i. It stays null
     * until loaded, and onStart treats null as the cue to request products.
     */
    public List productInfos;
    /**
     * Consumable products: element i is bound to price button i + 3. While it is null,
     * updateButtonVisibility estimates the button count from the year flags instead of the list
     * size.
     */
    public List consumableProductInfos;
    /**
     * The currently selected price button. Its Integer tag, assigned in refreshPriceButtons, is
     * the index that the update methods read. It is null until onStart preselects a button.
     */
    public PriceButtonView selectedButton;
    /**
     * Assigned in getCustomView; every other method dereferences it without a null check.
     */
    public HwMemberBinding binding;

    /**
     * Defaults to true until onStart overwrites it from remote config. It decides whether
     * consumable products are requested, bound, counted and compared for the best-value badge.
     */
    public boolean showConsumablePriceButtons = true;
    /**
     * The four year flags matter only while consumableProductInfos is still null, when they stand
     * in for the number of consumable buttons to show.
     */
    public boolean show1YearPriceButton = true;
    public boolean show2YearPriceButton = true;
    public boolean show3YearPriceButton = true;
    public boolean show5YearPriceButton = true;

    /**
     * Lazily built list of price buttons, indexed by the same positions that refreshPriceButtons
     * writes into the tags. Both onCreate and refreshPriceButtons reach it through getValue.
     */
    public final LazyValue priceButtons;
    /**
     * Registered in onCreate under the subscription-sync event name.
     */
    public final MultiActionHandler subscriptionChangedListener;
    /**
     * The helpers hold the load listeners only through WeakReference (see onStart), so these final
     * fields are what keep them reachable while the activity exists.
     */
    public final HwProductListCallback subscriptionLoadListener;
    /**
     * Given to HwPurchaseHelper for consumable product loads. Its second constructor argument is
     * 0, where the subscription listener's is 1.
     */
    public final HwProductListCallback consumableLoadListener;

    /**
     * Builds the lazy button list and the listener objects once per activity. Each is constructed
     * with this activity and an integer selector.
     */
    public HwMemberActivity() {
        ActivityAction priceButtonsInitializer = new ActivityAction(9, this);
        priceButtons = Checks.lazy(priceButtonsInitializer);
        subscriptionChangedListener = new MultiActionHandler(3, this);
        subscriptionLoadListener = new HwProductListCallback(this, 1);
        consumableLoadListener = new HwProductListCallback(this, 0);
    }

    /**
     * Returns a per-month price string only for products that span more than one month. Otherwise
     * it returns null, and refreshPriceButtons then shows the period suffix instead. Micros are
     * divided by 1e6 and then by the month count. For example, 120,000,000 micros over 12 months
     * gives 10.0, written "10", and 100,000,000 over 3 gives 33.33…, written "33.3". The number
     * text and the "元/月" unit are passed to a_2.k. Unknown ids and member1 (one month) both return
     * null.
     */
    public static String formatMonthlyPrice(ProductInfo info) {
        String productId = info.getProductId();
        Integer months = getProductMonths(productId);
        if (months != null) {
            int monthCount = months;
            if (monthCount > 1) {
                float monthlyPrice = info.getMicrosPrice() / 1E06F / monthCount;
                return com.umeng.commonsdk.a_2.k(monthlyPrice % 1.0F == 0.0F ? String.valueOf((int) monthlyPrice)
                        : String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(monthlyPrice)}, 1)), "元/月");
            }
        }
        return null;
    }

    /**
     * Chooses a badge text for a price button. When the second argument is true and the BestValue
     * flag (the remote value, else its ConfigFlag default) equals 1, the fixed label "最划算" wins.
     * Otherwise the id is mapped to its SKU number and the recommend label is returned only if
     * that number equals the RecommendSkuNo flag. For example, with that flag at 8, member8 gets
     * the label and member9 gets null.
     */
    public static String getPriceTag(String productId, boolean hasItemInDb) {
        if (hasItemInDb) {
            Integer bestValueFlag = (Integer) android.support.v4.media.session.a_2.z().values
                    .get("Android_Member_PriceTag_BestValue_is_ON");
            if ((bestValueFlag != null ? bestValueFlag.intValue()
                    : ConfigFlag.Android_Member_PriceTag_BestValue_is_ON.getDefaultValue()) == 1) {
                return "最划算";
            }
        }
        // skuNo stays null for ids outside the known list, so they can never match the recommended
        // number.
        Integer skuNo;
        if (KotlinIntrinsics.areEqual(productId, "com.ou.speedword.member1")) {
            skuNo = 1;
        } else if (KotlinIntrinsics.areEqual(productId, "com.ou.speedword.member2")) {
            skuNo = 2;
        } else if (KotlinIntrinsics.areEqual(productId, "com.ou.speedword.member3")) {
            skuNo = 3;
        } else if (KotlinIntrinsics.areEqual(productId, "com.ou.speedword.member7")) {
            skuNo = 7;
        } else if (KotlinIntrinsics.areEqual(productId, "com.ou.speedword.member8")) {
            skuNo = 8;
        } else if (KotlinIntrinsics.areEqual(productId, "com.ou.speedword.member9")) {
            skuNo = 9;
        } else if (KotlinIntrinsics.areEqual(productId, "com.ou.speedword.member10")) {
            skuNo = 10;
        } else {
            skuNo = null;
        }
        // Like the other flags, a missing remote value falls back to the ConfigFlag default rather
        // than to zero.
        Integer recommendSkuFlag = (Integer) android.support.v4.media.session.a_2.z().values
                .get("Android_Member_PriceTag_RecommendSkuNo");
        int recommendSkuNo = recommendSkuFlag != null ? recommendSkuFlag.intValue()
                : ConfigFlag.Android_Member_PriceTag_RecommendSkuNo.getDefaultValue();
        if (skuNo == null || skuNo.intValue() != recommendSkuNo) {
            return null;
        }
        return android.support.v4.media.session.a_2.z().recommendTextLabel();
    }

    /**
     * Whole amounts drop the decimals and others are rounded to one decimal. For example, 12.0
     * gives "12", 12.34 gives "12.3", and 9.96 gives "10.0" because the whole-number test runs
     * before rounding.
     */
    public static final String formatPrice(float price) {
        if (price % 1 == 0.0F) {
            return String.valueOf((int) price);
        }
        return String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(price)}, 1));
    }

    /**
     * Period length in months for each product id, or null for any other id. Both the
     * monthly-price text and the cost-per-month comparison in refreshPriceButtons rely on this
     * table, so a new product id must be listed here to take part in either.
     */
    public static Integer getProductMonths(String productId) {
        if (productId.equals("com.ou.speedword.member1")) {
            return 1;
        }
        if (productId.equals("com.ou.speedword.member2")) {
            return 3;
        }
        if (productId.equals("com.ou.speedword.member3")) {
            return 12;
        }
        if (productId.equals("com.ou.speedword.member7")) {
            return 12;
        }
        if (productId.equals("com.ou.speedword.member8")) {
            return 24;
        }
        if (productId.equals("com.ou.speedword.member9")) {
            return 36;
        }
        if (productId.equals("com.ou.speedword.member10")) {
            return 60;
        }
        return null;
    }

    /**
     * Returns a fixed pair of animation resource ids.
     */
    @Override
    public final int[] getTransitionAnimIds() {
        return new int[]{2130772000, 2130772006};
    }

    /**
     * Reads a colour resource with no theme.
     */
    @Override
    public final int getStatusBarColor() {
        return getResources().getColor(2131034164, null);
    }

    /**
     * Inflates the member layout and resolves each required child view before building
     * HwMemberBinding. id is updated before each lookup, so when any lookup returns null, the
     * break out of the labeled block leaves id naming the missing view. The exception then reports
     * that view's resource name. Several views are only checked for presence and not kept in the
     * binding. The root is cast to ScrollView without a check, so the layout's root must be one.
     */
    @Override
    public final View getCustomView() {
        View view = getLayoutInflater().inflate(2131493002, null, false);
        int id;
        missingView: {
            id = 2131296401;
            IconTextButton backButton = (IconTextButton) ViewBindings.findChildViewById(view, 2131296401);
            if (backButton == null) {
                break missingView;
            }
            id = 2131296408;
            Button confirmButton = (Button) ViewBindings.findChildViewById(view, 2131296408);
            if (confirmButton == null) {
                break missingView;
            }
            id = 2131296409;
            Button restoreButton = (Button) ViewBindings.findChildViewById(view, 2131296409);
            if (restoreButton == null) {
                break missingView;
            }
            id = 2131296431;
            Button manageButton = (Button) ViewBindings.findChildViewById(view, 2131296431);
            if (manageButton == null) {
                break missingView;
            }
            id = 2131296445;
            PriceButtonView monthPriceButton = (PriceButtonView) ViewBindings.findChildViewById(view, 2131296445);
            if (monthPriceButton == null) {
                break missingView;
            }
            id = 2131296446;
            PriceButtonView quarterPriceButton = (PriceButtonView) ViewBindings.findChildViewById(view, 2131296446);
            if (quarterPriceButton == null) {
                break missingView;
            }
            id = 2131296447;
            PriceButtonView yearPriceButton = (PriceButtonView) ViewBindings.findChildViewById(view, 2131296447);
            if (yearPriceButton == null) {
                break missingView;
            }
            id = 2131296448;
            PriceButtonView consumablePriceButton1 = (PriceButtonView) ViewBindings.findChildViewById(view,
                    2131296448);
            if (consumablePriceButton1 == null) {
                break missingView;
            }
            id = 2131296449;
            PriceButtonView consumablePriceButton2 = (PriceButtonView) ViewBindings.findChildViewById(view,
                    2131296449);
            if (consumablePriceButton2 == null) {
                break missingView;
            }
            id = 2131296450;
            PriceButtonView consumablePriceButton3 = (PriceButtonView) ViewBindings.findChildViewById(view,
                    2131296450);
            if (consumablePriceButton3 == null) {
                break missingView;
            }
            id = 2131296451;
            PriceButtonView consumablePriceButton4 = (PriceButtonView) ViewBindings.findChildViewById(view,
                    2131296451);
            if (consumablePriceButton4 == null) {
                break missingView;
            }
            id = 2131296452;
            Button helpButton = (Button) ViewBindings.findChildViewById(view, 2131296452);
            if (helpButton == null) {
                break missingView;
            }
            id = 2131296457;
            Button infoButton = (Button) ViewBindings.findChildViewById(view, 2131296457);
            if (infoButton == null) {
                break missingView;
            }
            id = 2131296471;
            Button privacyButton = (Button) ViewBindings.findChildViewById(view, 2131296471);
            if (privacyButton == null) {
                break missingView;
            }
            // Presence-only check; this view is not passed to the binding.
            id = 2131296538;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296538) == null) {
                break missingView;
            }
            id = 2131296591;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131296591) == null) {
                break missingView;
            }
            id = 2131296867;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131296867) == null) {
                break missingView;
            }
            id = 2131296893;
            RelativeLayout subscriptionGroup = (RelativeLayout) ViewBindings.findChildViewById(view, 2131296893);
            if (subscriptionGroup == null) {
                break missingView;
            }
            id = 2131296894;
            LinearLayout yearlyGroup = (LinearLayout) ViewBindings.findChildViewById(view, 2131296894);
            if (yearlyGroup == null) {
                break missingView;
            }
            id = 2131296904;
            LinearLayout priceListLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296904);
            if (priceListLayout == null) {
                break missingView;
            }
            id = 2131296928;
            HorizontalScrollView priceScroll = (HorizontalScrollView) ViewBindings.findChildViewById(view,
                    2131296928);
            if (priceScroll == null) {
                break missingView;
            }
            id = 2131297119;
            RelativeLayout consumableGroup = (RelativeLayout) ViewBindings.findChildViewById(view, 2131297119);
            if (consumableGroup == null) {
                break missingView;
            }
            id = 2131297121;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131297121) == null) {
                break missingView;
            }
            id = 2131297148;
            TextView optionTextView = (TextView) ViewBindings.findChildViewById(view, 2131297148);
            if (optionTextView == null) {
                break missingView;
            }
            id = 2131297155;
            if ((TextView) ViewBindings.findChildViewById(view, 2131297155) == null) {
                break missingView;
            }
            id = 2131297166;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131297166);
            if (titleText == null) {
                break missingView;
            }
            id = 2131297173;
            TextView headerText = (TextView) ViewBindings.findChildViewById(view, 2131297173);
            if (headerText == null) {
                break missingView;
            }
            id = 2131297221;
            if ((TextView) ViewBindings.findChildViewById(view, 2131297221) == null) {
                break missingView;
            }
            id = 2131297238;
            TextView priceDetailText = (TextView) ViewBindings.findChildViewById(view, 2131297238);
            if (priceDetailText == null) {
                break missingView;
            }
            id = 2131297239;
            if ((TextView) ViewBindings.findChildViewById(view, 2131297239) == null) {
                break missingView;
            }
            // Reached only when every lookup above succeeded.
            ScrollView root = (ScrollView) view;
            binding = new HwMemberBinding(root, backButton, confirmButton, restoreButton, manageButton,
                    monthPriceButton, quarterPriceButton, yearPriceButton, consumablePriceButton1,
                    consumablePriceButton2, consumablePriceButton3, consumablePriceButton4, helpButton, infoButton,
                    privacyButton, subscriptionGroup, yearlyGroup, priceListLayout, priceScroll, consumableGroup,
                    optionTextView, titleText, headerText, priceDetailText);
            return root;
        }
        // Reached only through a break, with id holding the lookup that returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The same layout resource that getCustomView inflates.
     */
    @Override
    public final int getLayoutResId() {
        return 2131493002;
    }

    @Override
    public final String getTitleText() {
        return getString(2131886538);
    }

    /**
     * A data change refreshes only the membership status header, not the price buttons.
     */
    @Override
    public final void onDataChanged() {
        updateHeaderText();
    }

    /**
     * Loads three string resources in a fixed order and loops them through the option text view.
     * updateLayoutForMode sets that view's text and then calls this again, so the loop restarts
     * after every mode change.
     */
    public final void setupMarqueeTexts() {
        ArrayList texts = new ArrayList<>();
        texts.add(getResources().getString(2131886487));
        texts.add(getResources().getString(2131886488));
        texts.add(getResources().getString(2131886486));
        MarqueeTextCallback callback = new MarqueeTextCallback(11, this);
        MarqueeTexts.startLoop(binding.optionTextView, texts, callback);
    }

    /**
     * Sets how many of the four consumable buttons are visible and moves the selection off any
     * consumable button that is no longer shown. With consumables switched off the count is 0.
     * With them on, the loaded list size is used. Before the list arrives, the count is the number
     * of enabled 1/2/3/5-year flags: flags true, false, true, true give 3.
     */
    public final void updateButtonVisibility() {
        int consumableCount;
        if (showConsumablePriceButtons) {
            List list = consumableProductInfos;
            if (list != null) {
                consumableCount = list.size();
            } else {
                consumableCount = 0;
                for (Object shown : ListUtils.asList(new Boolean[]{show1YearPriceButton, show2YearPriceButton,
                        show3YearPriceButton, show5YearPriceButton})) {
                    // Only true flags are counted. The ++consumableCount < 0 test catches an int
                    // wrap on the increment.
                    if ((Boolean) shown && ++consumableCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
        } else {
            consumableCount = 0;
        }
        // 0 and 8 are View.VISIBLE and View.GONE. Button n is shown when the count is at least n,
        // so a count of 2 shows buttons 1 and 2 and hides 3 and 4.
        binding.consumablePriceButton1.setVisibility(consumableCount > 0 ? 0 : 8);
        binding.consumablePriceButton2.setVisibility(consumableCount > 1 ? 0 : 8);
        binding.consumablePriceButton3.setVisibility(consumableCount > 2 ? 0 : 8);
        binding.consumablePriceButton4.setVisibility(consumableCount > 3 ? 0 : 8);
        if (!showConsumablePriceButtons) {
            // NumberRange(3, 6, 1).last is 6, so tags 3 through 6 are the consumable positions.
            NumberProgression consumableRange = new NumberRange(3, 6, 1);
            Object tag = selectedButton != null ? selectedButton.getTag() : null;
            Integer index = tag instanceof Integer ? (Integer) tag : null;
            if (index != null) {
                int position = index;
                // A hidden consumable button can no longer stay selected
                if (3 <= position && position <= consumableRange.last) {
                    selectPriceButton(binding.yearPriceButton);
                }
            }
        }
        // This second check runs even with consumables on. A consumable tag whose slot lies past
        // the current count falls back to the year subscription button. For example, a count of 2
        // with tag 5 gives 5 − 3 = 2 ≥ 2, so the selection moves.
        Object tag = selectedButton != null ? selectedButton.getTag() : null;
        Integer index = tag instanceof Integer ? (Integer) tag : null;
        if (index != null) {
            NumberProgression consumableRange = new NumberRange(3, 6, 1);
            int position = index;
            if (3 <= position && position <= consumableRange.last && index.intValue() - 3 >= consumableCount) {
                selectPriceButton(binding.yearPriceButton);
            }
        }
        // Posting defers the ScrollTask until the UI thread has handled the visibility changes
        // above.
        ScrollTask scrollTask = new ScrollTask(10, this);
        binding.priceScroll.post(scrollTask);
    }

    /**
     * Display title by product id. Consumable titles depend on showConsumablePriceAsMonths:
     * member8 gives "24个月会员" when it is true and "2年会员" otherwise. Unknown ids give an empty
     * string, never null.
     */
    public final String getProductTitle(String productId) {
        if (productId.equals("com.ou.speedword.member1")) {
            return "连续包月";
        }
        if (productId.equals("com.ou.speedword.member2")) {
            return "连续包季";
        }
        if (productId.equals("com.ou.speedword.member3")) {
            return "连续包年";
        }
        if (productId.equals("com.ou.speedword.member7")) {
            if (showConsumablePriceAsMonths) {
                return "12个月会员";
            }
            return "1年会员";
        }
        if (productId.equals("com.ou.speedword.member8")) {
            if (showConsumablePriceAsMonths) {
                return "24个月会员";
            }
            return "2年会员";
        }
        if (productId.equals("com.ou.speedword.member9")) {
            if (showConsumablePriceAsMonths) {
                return "36个月会员";
            }
            return "3年会员";
        }
        if (productId.equals("com.ou.speedword.member10")) {
            if (showConsumablePriceAsMonths) {
                return "60个月会员";
            }
            return "5年会员";
        }
        return "";
    }

    /**
     * Period suffix that refreshPriceButtons uses only when formatMonthlyPrice returns null. It is
     * built by IndexMessages.format from a count and one of three string resources. member1 pairs
     * "1" with its own resource and member2 pairs "3" with another. member3 and the consumables
     * share a third resource with counts 1, 1, 2, 3 and 5. Unknown ids give "".
     */
    public final String getPriceSuffix(String productId) {
        if (productId.equals("com.ou.speedword.member1")) {
            return IndexMessages.format("1", getString(2131886532));
        }
        if (productId.equals("com.ou.speedword.member2")) {
            return IndexMessages.format("3", getString(2131886533));
        }
        if (productId.equals("com.ou.speedword.member3")) {
            return IndexMessages.format("1", getString(2131886536));
        }
        if (productId.equals("com.ou.speedword.member7")) {
            return IndexMessages.format("1", getString(2131886536));
        }
        if (productId.equals("com.ou.speedword.member8")) {
            return IndexMessages.format("2", getString(2131886536));
        }
        if (productId.equals("com.ou.speedword.member9")) {
            return IndexMessages.format("3", getString(2131886536));
        }
        if (productId.equals("com.ou.speedword.member10")) {
            return IndexMessages.format("5", getString(2131886536));
        }
        return "";
    }

    /**
     * Called back from onActivityResult through the helpers' activityRef. The header and confirm
     * button refresh on every outcome. Only success shows the success message, logs
     * memberPurchaseSucceed, rebinds the price buttons and asks the shared refresher to refresh
     * with false.
     */
    public final void onPurchaseResult(boolean success) {
        updateHeaderText();
        updateConfirmButton();
        if (success) {
            ToastHelper.showMessageRes(2131886496);
            Analytics.logEvent("memberPurchaseSucceed");
            refreshPriceButtons();
            RefresherHolder.get().refresh(false);
        }
    }

    /**
     * Enables confirm only when the selected tag points at a loaded product and, for
     * subscriptions, that product differs from the one in the valid purchase record. Tags 0–2 look
     * up productInfos and tags 3–6 look up consumableProductInfos at tag − 3. No tag (index −1)
     * and any other value disable the button. For example, tag 4 with two consumables loaded finds
     * element 1 and enables it, while tag 6 with the same list finds nothing and disables it.
     */
    public final void updateConfirmButton() {
        Object tag = selectedButton != null ? selectedButton.getTag() : null;
        Integer tagIndex = tag instanceof Integer ? (Integer) tag : null;
        int index = tagIndex != null ? tagIndex : -1;
        boolean isAvailable = true;
        boolean hasProduct;
        if (index >= 0 && index < 3) {
            List list = productInfos;
            hasProduct = (list != null ? (ProductInfo) CollectionUtils.getOrNull(index, list) : null) != null;
        } else if (3 > index || index >= 7) {
            hasProduct = false;
        } else {
            List list = consumableProductInfos;
            hasProduct = (list != null ? (ProductInfo) CollectionUtils.getOrNull(index - 3, list) : null) != null;
        }
        // Consumables skip the held-subscription comparison, so they remain buyable while a
        // subscription is active.
        if (hasProduct) {
            if (index >= 0 && index < 3) {
                List list = productInfos;
                ProductInfo info;
                String productId;
                // A missing list, product or id becomes "", so the record comparison always runs
                // on a non-null string.
                if (list == null || (info = (ProductInfo) list.get(index)) == null
                        || (productId = info.getProductId()) == null) {
                    productId = "";
                }
                // The subscription the user already holds cannot be bought again
                PurchaseRecord record = android.support.v4.media.session.a_2.w().record;
                if (record != null && record.isValid() && KotlinIntrinsics.areEqual(record.productId, productId)) {
                    isAvailable = false;
                }
            }
        } else {
            isAvailable = false;
        }
        binding.confirmButton.setEnabled(isAvailable);
    }

    /**
     * Writes a one-line summary of the selected product: its period, full price and, for
     * multi-month products, the equivalent monthly price. The price is micros / 1e6. For example,
     * member2 at 30,000,000 micros gives "包季会员，30元/季，相当于10元/月", with a "连续" prefix on subscription
     * texts when c_2.K() is true. With no tag set, the text is left unchanged.
     */
    public final void updateDescriptionText() {
        Object tag = selectedButton != null ? selectedButton.getTag() : null;
        Integer index = tag instanceof Integer ? (Integer) tag : null;
        if (index != null) {
            int position = index.intValue();
            ProductInfo info;
            if (position >= 0 && position < 3) {
                List list = productInfos;
                info = list != null ? (ProductInfo) list.get(position) : null;
            } else {
                List list = consumableProductInfos;
                // Positions from 3 upward read the consumable list at position − 3, so tag 3 maps
                // to element 0.
                info = list != null ? (ProductInfo) list.get(position - 3) : null;
            }
            String text;
            if (info != null) {
                String productId = info.getProductId();
                float price = info.getMicrosPrice() / 1000000F;
                String priceText = formatPrice(price);
                // An id outside the seven known products leaves the text empty rather than null.
                text = "";
                String prefix = com.bumptech.glide.c_2.K() ? "连续" : "";
                if (productId.equals("com.ou.speedword.member1")) {
                    text = prefix + "包月会员，" + priceText + "元/月";
                } else if (productId.equals("com.ou.speedword.member2")) {
                    text = prefix + "包季会员，" + priceText + "元/季，相当于" + formatPrice(price / 3.0F) + "元/月";
                } else if (productId.equals("com.ou.speedword.member3")) {
                    text = prefix + "包年会员，" + priceText + "元/年，相当于" + formatPrice(price / 12.0F) + "元/月";
                } else if (productId.equals("com.ou.speedword.member7")) {
                    // Consumable texts start with getProductTitle, so they follow the
                    // months-or-years flag. Each divides by its own month count: 216 yuan for
                    // member8 gives "相当于9元/月".
                    text = getProductTitle(productId) + "，" + priceText + "元，相当于" + formatPrice(price / 12.0F)
                            + "元/月";
                } else if (productId.equals("com.ou.speedword.member8")) {
                    text = getProductTitle(productId) + "，" + priceText + "元，相当于" + formatPrice(price / 24.0F)
                            + "元/月";
                } else if (productId.equals("com.ou.speedword.member9")) {
                    text = getProductTitle(productId) + "，" + priceText + "元，相当于" + formatPrice(price / 36.0F)
                            + "元/月";
                } else if (productId.equals("com.ou.speedword.member10")) {
                    text = getProductTitle(productId) + "，" + priceText + "元，相当于" + formatPrice(price / 60.0F)
                            + "元/月";
                }
            } else {
                text = null;
            }
            binding.priceDetailText.setText(text);
        }
        // Called with false on every pass, including when no selection exists.
        ViewUtil.setGone(binding.priceDetailText, false);
    }

    /**
     * Stores the new selection first, because the three update calls below read selectedButton's
     * tag. Only the button equal to the argument ends up selected. Passing null deselects every
     * button, and the updates then see index −1. The layout mode is updated before the confirm
     * button and the description.
     */
    public final void selectPriceButton(PriceButtonView selectedButton) {
        this.selectedButton = selectedButton;
        Iterator iterator = ((List) priceButtons.getValue()).iterator();
        while (iterator.hasNext()) {
            PriceButtonView button = (PriceButtonView) iterator.next();
            button.setSelected(KotlinIntrinsics.areEqual(button, selectedButton));
        }
        updateLayoutForMode();
        updateConfirmButton();
        updateDescriptionText();
    }

    /**
     * Handles three states. With no VIP expiry time, the header is cleared. With VIP status, one
     * string resource and colour show the expiry date text. With an expiry time but no VIP status,
     * a different string and colour show that date.
     */
    public final void updateHeaderText() {
        com.bumptech.glide.c_2.C();
        if (SubTypeFactory.getVipExpireTime() != null) {
            com.bumptech.glide.c_2.C();
            if (SubTypeFactory.isVip()) {
                com.bumptech.glide.c_2.C();
                binding.headerText.setText(getString(2131886543, SubTypeFactory.getVipExpireDateText()));
                binding.headerText.setTextColor(getResources().getColor(2131034324, null));
                return;
            }
            com.bumptech.glide.c_2.C();
            binding.headerText.setText(getString(2131886542, SubTypeFactory.getVipExpireDateText()));
            binding.headerText.setTextColor(getResources().getColor(2131034315, null));
            return;
        }
        binding.headerText.setText(null);
    }

    /**
     * Rebinds every loaded price button and decides which ones qualify for the best-value badge.
     * It merges the loaded products, pairs each product id with its micros price and month count,
     * and keeps the products whose price per month no other product beats. Membership in that set
     * is passed to getPriceTag. Subscriptions bind buttons 0–2 and consumables bind buttons from 3
     * onward, each tagged with its button index.
     */
    public final void refreshPriceButtons() {
        SortableBuffer buffer = new SortableBuffer(10);
        List list = productInfos;
        if (list != null) {
            buffer.addAll((Collection) list);
        }
        // Only the merged list is compared, so while consumables are hidden a consumable can never
        // take the badge from a subscription.
        if (showConsumablePriceButtons) {
            List consumables = consumableProductInfos;
            if (consumables != null) {
                buffer.addAll((Collection) consumables);
            }
        }
        buffer.checkMutable();
        buffer.readOnly = true;
        // An empty merge is replaced by the shared SortableBuffer.EMPTY, so iterating over it
        // yields no pairs and the badge set stays empty.
        SortableBuffer products = buffer.length <= 0 ? SortableBuffer.EMPTY : buffer;

        // productId -> (price in micros, months)
        ArrayList pricePerMonths = new ArrayList<>();
        ListIterator iterator = products.listIterator(0);
        while (iterator.hasNext()) {
            ProductInfo info = (ProductInfo) iterator.next();
            ValuePair pair = null;
            // Products without a month entry are left out of the comparison entirely and so never
            // count as cheapest.
            Integer months = getProductMonths(info.getProductId());
            if (months != null) {
                int monthCount = months;
                Long price = info.getMicrosPrice();
                Long monthsValue = (long) monthCount;
                pair = new ValuePair(info.getProductId(), new ValuePair(price, monthsValue));
            }
            if (pair != null) {
                pricePerMonths.add(pair);
            }
        }

        // Keep only the products with the lowest price per month
        ArrayList mostCostEffective = new ArrayList<>();
        // Compares cost per month by cross-multiplying instead of dividing, so no rounding enters.
        // The candidate is dropped when some other product's price divided by its months is lower.
        // For example, member3 at 120,000,000 over 12 months and member8 at 216,000,000 over 24
        // months give 12 × 216,000,000 = 2,592,000,000 < 24 × 120,000,000 = 2,880,000,000, so
        // member3 is dropped and member8 is kept. Equal rates keep both, and comparing a candidate
        // with itself never drops it.
        candidates: for (Object item : pricePerMonths) {
            ValuePair candidate = (ValuePair) item;
            for (Object otherItem : pricePerMonths) {
                ValuePair other = (ValuePair) otherItem;
                long otherPrice = ((Number) ((ValuePair) other.second).first).longValue();
                long candidateCost = ((Number) ((ValuePair) candidate.second).second).longValue() * otherPrice;
                long candidatePrice = ((Number) ((ValuePair) candidate.second).first).longValue();
                if (candidateCost < ((Number) ((ValuePair) other.second).second).longValue() * candidatePrice) {
                    continue candidates;
                }
            }
            mostCostEffective.add(item);
        }
        // Duplicate ids collapse in the set, which only answers membership tests below.
        ArrayList productIds = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(mostCostEffective));
        for (Object item : mostCostEffective) {
            productIds.add((String) ((ValuePair) item).first);
        }
        Set mostCostEffectiveProductIds = CollectionUtils.toSet(productIds);

        List subscriptions = productInfos;
        LazyValue buttons = priceButtons;
        if (subscriptions != null) {
            int index = 0;
            for (Object item : subscriptions) {
                int nextIndex = index + 1;
                // index turns negative only after an int wrap, which would make the button lookup
                // meaningless.
                if (index < 0) {
                    CollectionChecks.throwIndexOverflow();
                    throw null;
                }
                ProductInfo info = (ProductInfo) item;
                // Whether this product is among the cheapest per month becomes getPriceTag's
                // second argument.
                boolean hasItemInDb = mostCostEffectiveProductIds.contains(info.getProductId());
                String tag = getPriceTag(info.getProductId(), hasItemInDb);
                String monthlyPrice = formatMonthlyPrice(info);
                String suffix;
                // A product either shows a per-month price or a period suffix, never both, since
                // the suffix is blanked whenever the monthly text exists.
                if (monthlyPrice == null) {
                    suffix = getPriceSuffix(info.getProductId());
                    if (suffix == null) {
                        suffix = "";
                    }
                } else {
                    suffix = "";
                }
                // The lazy button list must hold at least as many buttons as loaded subscriptions,
                // because the list index is used directly.
                PriceButtonView button = (PriceButtonView) ((List) buttons.getValue()).get(index);
                button.setTag(Integer.valueOf(index));
                String title = getProductTitle(info.getProductId());
                String price = info.getPrice();
                button.bind(title, price == null ? "" : price, suffix, tag, monthlyPrice);
                index = nextIndex;
            }
        }
        if (showConsumablePriceButtons) {
            List consumables = consumableProductInfos;
            if (consumables != null) {
                int index = 0;
                for (Object item : consumables) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionChecks.throwIndexOverflow();
                        throw null;
                    }
                    ProductInfo info = (ProductInfo) item;
                    String tag = getPriceTag(info.getProductId(),
                            mostCostEffectiveProductIds.contains(info.getProductId()));
                    String monthlyPrice = formatMonthlyPrice(info);
                    String suffix;
                    if (monthlyPrice == null) {
                        suffix = getPriceSuffix(info.getProductId());
                        if (suffix == null) {
                            suffix = "";
                        }
                    } else {
                        suffix = "";
                    }
                    // Consumable buttons follow the three subscription buttons
                    int buttonIndex = index + 3;
                    PriceButtonView button = (PriceButtonView) ((List) buttons.getValue()).get(buttonIndex);
                    button.setTag(Integer.valueOf(buttonIndex));
                    String title = getProductTitle(info.getProductId());
                    String price = info.getPrice();
                    button.bind(title, price == null ? "" : price, suffix, tag, monthlyPrice);
                    index = nextIndex;
                }
            }
        }
        // Rebinding can change button widths, so the scroll task is posted again after binding.
        ScrollTask scrollTask = new ScrollTask(10, this);
        binding.priceScroll.post(scrollTask);
    }

    /**
     * Switches between the consumable and subscription arrangements based on the selected tag.
     * Tags 3–6 always get the consumable arrangement, the info button and a fixed option text. Any
     * other value, including no selection, gets the arrangement chosen by c_2.K(), the manage
     * button and a different option text.
     */
    public final void updateLayoutForMode() {
        Object tag = selectedButton != null ? selectedButton.getTag() : null;
        Integer tagIndex = tag instanceof Integer ? (Integer) tag : null;
        int index = tagIndex != null ? tagIndex : -1;
        if (3 <= index && index < 7) {
            binding.titleText.setText(getString(2131886540));
            ViewUtil.setGone(binding.consumableGroup, false);
            ViewUtil.setGone(binding.subscriptionGroup, true);
            ViewUtil.setGone(binding.yearlyGroup, false);
            binding.manageButton.setVisibility(View.GONE);
            binding.infoButton.setVisibility(View.VISIBLE);
            binding.optionTextView.setText(getString(2131886485));
        } else {
            binding.titleText.setText(getString(com.bumptech.glide.c_2.K() ? 2131886539 : 2131886540));
            if (com.bumptech.glide.c_2.K()) {
                ViewUtil.setGone(binding.consumableGroup, false);
                ViewUtil.setGone(binding.subscriptionGroup, true);
                ViewUtil.setGone(binding.yearlyGroup, false);
            } else {
                // When c_2.K() is false, consumableGroup is passed false here, while onCreate
                // passes true for the same case.
                ViewUtil.setGone(binding.subscriptionGroup, false);
                ViewUtil.setGone(binding.yearlyGroup, true);
                ViewUtil.setGone(binding.consumableGroup, false);
            }
            binding.manageButton.setVisibility(View.VISIBLE);
            binding.infoButton.setVisibility(View.GONE);
            binding.optionTextView.setText(getString(2131886490));
        }
        setupMarqueeTexts();
    }

    /**
     * Handles the two purchase request codes. Code 4002 goes through IapRequestHelper: the result
     * intent is parsed, the signature is checked inline, and a verified purchase must also pass
     * isSubValid to count as success. Code 4003 goes through HwPurchaseHelper and
     * isPurchaseSignatureValid, and a successful purchase is passed to handlePurchase and then
     * consumed. Every failure path reports false to the PurchaseCallback held weakly by the
     * helper, and is skipped if that reference has been cleared.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        IapRequestHelper iapRequestHelper = Checks.getIapRequestHelper();
        if (requestCode == 4002) {
            // -1 is Activity.RESULT_OK. Any other result is handled as a cancel in the else branch
            // further down.
            if (resultCode == -1) {
                PurchaseResultInfo info = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(intent);
                int returnCode;
                // A null parse is treated as failure with return code −1.
                if (info == null) {
                    Log.e("SubscriptionUtils", "PurchaseResultInfo is null");
                    returnCode = -1;
                } else {
                    returnCode = info.getReturnCode();
                    String errMsg = info.getErrMsg();
                    // A nonzero return code is kept as is. 60051 is logged as a warning instead of
                    // an error but still reaches the generic failure branch below, not the 60000
                    // one.
                    if (returnCode != 0) {
                        if (returnCode != 60051) {
                            Log.e("SubscriptionUtils", "returnCode: " + returnCode + " , errMsg: " + errMsg);
                        } else {
                            Log.w("SubscriptionUtils", "you have owned this product");
                            returnCode = 60051;
                        }
                    } else {
                        String inAppPurchaseData = info.getInAppPurchaseData();
                        String inAppDataSignature = info.getInAppDataSignature();
                        boolean verified;
                        // Verify the purchase data signature with the IAP public key
                        checkSignature: {
                            // An empty key string skips verification and leaves verified false.
                            if (TextUtils.isEmpty("YOUR_HUAWEI_IAP_PUBLIC_KEY")) {
                                Log.e("HMS_LOG_CipherUtil", "publicKey is null");
                            } else {
                                try {
                                    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                                    // The key string is Base64-decoded and read as an
                                    // X.509-encoded RSA key. The signature is SHA256withRSA over
                                    // the UTF-8 bytes of the purchase data, checked against the
                                    // Base64-decoded signature.
                                    byte[] keyBytes = Base64.decode("YOUR_HUAWEI_IAP_PUBLIC_KEY", 0);
                                    PublicKey key = keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
                                    Signature signature = Signature.getInstance("SHA256WithRSA");
                                    signature.initVerify(key);
                                    signature.update(inAppPurchaseData.getBytes("utf-8"));
                                    verified = signature.verify(Base64.decode(inAppDataSignature, 0));
                                    // Leaves the labeled block with the verify result. Each caught
                                    // exception falls through to verified = false below.
                                    break checkSignature;
                                } catch (NoSuchAlgorithmException e) {
                                    Log.e("HMS_LOG_CipherUtil", "doCheck NoSuchAlgorithmException" + e);
                                } catch (InvalidKeySpecException e) {
                                    Log.e("HMS_LOG_CipherUtil", "doCheck InvalidKeySpecException" + e);
                                } catch (InvalidKeyException e) {
                                    Log.e("HMS_LOG_CipherUtil", "doCheck InvalidKeyException" + e);
                                } catch (SignatureException e) {
                                    Log.e("HMS_LOG_CipherUtil", "doCheck SignatureException" + e);
                                } catch (UnsupportedEncodingException e) {
                                    Log.e("HMS_LOG_CipherUtil", "doCheck UnsupportedEncodingException" + e);
                                }
                            }
                            // Reached when the key string is empty or one of the listed exceptions
                            // was caught.
                            verified = false;
                        }
                        if (verified) {
                            try {
                                // A valid signature alone is not enough: the parsed data must also
                                // report isSubValid, and a JSON parse error counts as failure.
                                if (new InAppPurchaseData(info.getInAppPurchaseData()).isSubValid()) {
                                    returnCode = 0;
                                } else {
                                    returnCode = -1;
                                }
                            } catch (JSONException e) {
                                Log.e("SubscriptionUtils", "parse InAppPurchaseData JSONException", e);
                                returnCode = -1;
                            }
                        } else {
                            Log.e("SubscriptionUtils", "check the data signature fail");
                            returnCode = -1;
                        }
                    }
                }
                // The intent is parsed again here. returnCode is 0 only when the first parse
                // returned an object.
                PurchaseResultInfo purchaseResult = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(intent);
                if (returnCode == 0) {
                    Toast.makeText(this, 2131886631, 0).show();
                    String inAppPurchaseData = purchaseResult.getInAppPurchaseData();
                    com.ou.android.iab.huawei.util.InAppPurchaseData fromJson =
                            com.ou.android.iab.huawei.util.InAppPurchaseData.getFromJson(inAppPurchaseData);
                    // The raw purchase JSON goes to restorePurchase before the callback hears of
                    // success.
                    IapRequestHelper.restorePurchase(inAppPurchaseData);
                    Reference callbackRef = iapRequestHelper.activityRef;
                    if (callbackRef != null) {
                        PurchaseCallback callback = (PurchaseCallback) callbackRef.get();
                        if (callback != null) {
                            fromJson.getSubscriptionId();
                            ((HwMemberActivity) callback).onPurchaseResult(true);
                        }
                    }
                    // The shared refresher is asked to refresh only when a_2.P(this) is true.
                    if (android.support.v4.media.session.a_2.P(this)) {
                        RefresherHolder.get().refresh(false);
                    }
                } else if (60000 == returnCode) {
                    Reference callbackRef = iapRequestHelper.activityRef;
                    if (callbackRef != null) {
                        PurchaseCallback callback = (PurchaseCallback) callbackRef.get();
                        if (callback != null) {
                            ((HwMemberActivity) callback).onPurchaseResult(false);
                        }
                    }
                    Toast.makeText(this, 2131886271, 0).show();
                } else {
                    Reference callbackRef = iapRequestHelper.activityRef;
                    if (callbackRef != null) {
                        PurchaseCallback callback = (PurchaseCallback) callbackRef.get();
                        if (callback != null) {
                            ((HwMemberActivity) callback).onPurchaseResult(false);
                        }
                    }
                    Toast.makeText(this, 2131886627, 0).show();
                }
            } else {
                // A result code other than RESULT_OK reports failure without parsing the intent.
                Log.i("HwSubscriber", "cancel subscribe");
                Reference callbackRef = iapRequestHelper.activityRef;
                if (callbackRef != null) {
                    PurchaseCallback callback = (PurchaseCallback) callbackRef.get();
                    if (callback != null) {
                        ((HwMemberActivity) callback).onPurchaseResult(false);
                    }
                }
                Toast.makeText(this, 2131886271, 0).show();
            }
        }
        // Looked up for every request code, including 4002 and any unrelated code.
        HwPurchaseHelper purchaseHelper = (HwPurchaseHelper) ((LazyValue) HwPurchaseHelper.lock).getValue();
        if (requestCode == 4003) {
            if (resultCode == -1) {
                // The return code is −1 for a null parse, and a 0 whose signature fails
                // verification is lowered to −1.
                PurchaseResultInfo info = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(intent);
                int returnCode;
                if (info != null) {
                    returnCode = info.getReturnCode();
                    if (returnCode == 0 && !isPurchaseSignatureValid(info.getInAppPurchaseData(),
                            info.getInAppDataSignature())) {
                        Log.e("IapRequestHelper", "check the data signature fail");
                        returnCode = -1;
                    }
                } else {
                    returnCode = -1;
                }
                if (returnCode == 0) {
                    Toast.makeText(this, 2131886631, 0).show();
                    com.ou.android.iab.huawei.util.InAppPurchaseData fromJson =
                            com.ou.android.iab.huawei.util.InAppPurchaseData.getFromJson(info.getInAppPurchaseData());
                    // Unparseable purchase JSON still reaches handlePurchase, with a null id and
                    // token, and no consume call is made.
                    if (fromJson == null) {
                        purchaseHelper.handlePurchase(this, null, null);
                        return;
                    }
                    purchaseHelper.handlePurchase(this, fromJson.getProductId(), fromJson.getPurchaseToken());
                    String purchaseToken = fromJson.getPurchaseToken();
                    // Consume is attempted only with a non-empty token. The same
                    // IapCallbackWrapper receives both the success and the failure callbacks, and
                    // the request carries the fixed challenge string "testConsume".
                    if (purchaseToken != null && purchaseToken.length() != 0) {
                        IapClient iapClient = Iap.getIapClient(this);
                        String token = fromJson.getPurchaseToken();
                        IapCallbackWrapper consumeCallback = new IapCallbackWrapper(purchaseHelper, fromJson);
                        Log.i("IapRequestHelper", "call consumeOwnedPurchase with callback");
                        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
                        req.setPurchaseToken(token);
                        req.setDeveloperChallenge("testConsume");
                        iapClient.consumeOwnedPurchase(req).addOnSuccessListener(consumeCallback)
                                .addOnFailureListener(consumeCallback);
                    }
                    return;
                }
                // Handled the same way as 60000 on the 4002 path: failure is reported and the same
                // toast is shown.
                if (60000 == returnCode) {
                    Reference callbackRef = purchaseHelper.activityRef;
                    if (callbackRef != null) {
                        PurchaseCallback callback = (PurchaseCallback) callbackRef.get();
                        if (callback != null) {
                            ((HwMemberActivity) callback).onPurchaseResult(false);
                        }
                    }
                    Toast.makeText(this, 2131886271, 0).show();
                    return;
                }
            }
            // Reached for non-OK results and for any other return code. Unlike the 4002 cancel
            // path, a non-OK result here shows the generic failure toast rather than the 60000
            // one.
            Reference callbackRef = purchaseHelper.activityRef;
            if (callbackRef != null) {
                PurchaseCallback callback = (PurchaseCallback) callbackRef.get();
                if (callback != null) {
                    ((HwMemberActivity) callback).onPurchaseResult(false);
                }
            }
            Toast.makeText(this, 2131886627, 0).show();
        }
    }

    /**
     * Returns true only when the data and signature are non-empty, the key string decodes to an
     * RSA key, and the SHA256withRSA signature over the UTF-8 data verifies. Every failure returns
     * false instead of throwing. IllegalArgumentException is included in the catch because
     * Base64.decode raises it on malformed input.
     */
    public static boolean isPurchaseSignatureValid(String purchaseData, String dataSignature) {
        if (TextUtils.isEmpty(purchaseData) || TextUtils.isEmpty(dataSignature)) {
            return false;
        }
        if (TextUtils.isEmpty("YOUR_HUAWEI_IAP_PUBLIC_KEY")) {
            Log.e("HMS_LOG_CipherUtil", "publicKey is null");
            return false;
        }
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] keyBytes = Base64.decode("YOUR_HUAWEI_IAP_PUBLIC_KEY", 0);
            PublicKey key = keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initVerify(key);
            signature.update(purchaseData.getBytes("utf-8"));
            return signature.verify(Base64.decode(dataSignature, 0));
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | InvalidKeyException | SignatureException
                | UnsupportedEncodingException | IllegalArgumentException e) {
            Log.e("HMS_LOG_CipherUtil", "doCheck " + e);
            return false;
        }
    }

    /**
     * The binding must already be assigned by getCustomView when this runs, because every line
     * below dereferences it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleText.setText(getString(com.bumptech.glide.c_2.K() ? 2131886539 : 2131886540));
        // The HwMemberClickListener integer selects the button's role: 0 restore, 1 confirm, 2
        // manage, 3 privacy, 4 help.
        binding.restoreButton.setOnClickListener(new HwMemberClickListener(this, 0));
        Iterator iterator = ((List) priceButtons.getValue()).iterator();
        while (iterator.hasNext()) {
            PriceButtonView button = (PriceButtonView) iterator.next();
            // Each price button gets its own ActionClickListener, built with that button.
            button.setOnClickListener(new ActionClickListener(this, 3, button));
        }
        binding.confirmButton.setOnClickListener(new HwMemberClickListener(this, 1));
        binding.manageButton.setOnClickListener(new HwMemberClickListener(this, 2));
        binding.privacyButton.setOnClickListener(new HwMemberClickListener(this, 3));
        binding.helpButton.setOnClickListener(new HwMemberClickListener(this, 4));
        setupMarqueeTexts();
        binding.backButton.setOnClickListener(new ToggleClickListener(3));
        // Sets the initial group visibility before any selection exists; updateLayoutForMode
        // recomputes it once a button is selected.
        if (com.bumptech.glide.c_2.K()) {
            ViewUtil.setGone(binding.consumableGroup, false);
            ViewUtil.setGone(binding.subscriptionGroup, true);
            ViewUtil.setGone(binding.yearlyGroup, false);
        } else {
            ViewUtil.setGone(binding.subscriptionGroup, false);
            ViewUtil.setGone(binding.yearlyGroup, true);
            ViewUtil.setGone(binding.consumableGroup, true);
        }
        // Runs with the default show flags (all true); onStart recomputes visibility after reading
        // the remote flags.
        updateButtonVisibility();
        Checks.getIapRequestHelper().checkEnvReady(this, true);
        // subscriptionChangedListener is passed with the sync-finished event name to G_2.I().a.
        G_2.I().a("Subscribe.SubscriptionInfo_Changed_with_sync_finished", subscriptionChangedListener);
    }

    @Override
    public final void onResume() {
        onResumeInternal();
    }

    @Override
    public final void onStart() {
        // Each of the six flags is read from a_2.z().values, with the matching ConfigFlag default
        // used when absent. A flag counts as on only when it equals 1.
        super.onStart();
        Integer consumableFlag = (Integer) android.support.v4.media.session.a_2.z().values
                .get("Android_HwMember_Show_ConsumablePriceButtons_is_ON");
        showConsumablePriceButtons = (consumableFlag != null ? consumableFlag.intValue()
                : ConfigFlag.Android_HwMember_Show_ConsumablePriceButtons_is_ON.getDefaultValue()) == 1;
        Integer oneYearFlag = (Integer) android.support.v4.media.session.a_2.z().values
                .get("Android_HwMember_Show_1YearPriceButton_is_ON");
        show1YearPriceButton = (oneYearFlag != null ? oneYearFlag.intValue()
                : ConfigFlag.Android_HwMember_Show_1YearPriceButton_is_ON.getDefaultValue()) == 1;
        Integer twoYearFlag = (Integer) android.support.v4.media.session.a_2.z().values
                .get("Android_Member_Show_2YearPriceButton_is_ON");
        show2YearPriceButton = (twoYearFlag != null ? twoYearFlag.intValue()
                : ConfigFlag.Android_Member_Show_2YearPriceButton_is_ON.getDefaultValue()) == 1;
        Integer threeYearFlag = (Integer) android.support.v4.media.session.a_2.z().values
                .get("Android_Member_Show_3YearPriceButton_is_ON");
        show3YearPriceButton = (threeYearFlag != null ? threeYearFlag.intValue()
                : ConfigFlag.Android_Member_Show_3YearPriceButton_is_ON.getDefaultValue()) == 1;
        Integer fiveYearFlag = (Integer) android.support.v4.media.session.a_2.z().values
                .get("Android_Member_Show_5YearPriceButton_is_ON");
        show5YearPriceButton = (fiveYearFlag != null ? fiveYearFlag.intValue()
                : ConfigFlag.Android_Member_Show_5YearPriceButton_is_ON.getDefaultValue()) == 1;
        Integer asMonthsFlag = (Integer) android.support.v4.media.session.a_2.z().values
                .get("Android_HwMember_Show_ConsumablePriceAsMonths_is_ON");
        showConsumablePriceAsMonths = (asMonthsFlag != null ? asMonthsFlag.intValue()
                : ConfigFlag.Android_HwMember_Show_ConsumablePriceAsMonths_is_ON.getDefaultValue()) == 1;
        // Recomputed with the freshly read flags, which can hide consumable buttons and move the
        // selection.
        updateButtonVisibility();
        HwPurchaseHelper purchaseHelper = (HwPurchaseHelper) ((LazyValue) HwPurchaseHelper.lock).getValue();
        IapClient iapClient = Iap.getIapClient(this);
        com.bumptech.glide.d_2.G(iapClient, 0, new DispatchHelper(purchaseHelper, 5, iapClient));
        // The network warning does not stop the requests below; they are issued either way.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastHelper.showMessage("Network is not available!");
        }
        // A null productInfos means products have not loaded for this activity instance. The load
        // listeners are attached through weak references before the queries start, so results have
        // somewhere to go. Subscription ids are queried with 2 and consumable ids with 0.
        // Consumables are requested only when shown.
        if (productInfos == null) {
            IapRequestHelper iapRequestHelper = Checks.getIapRequestHelper();
            iapRequestHelper.listenerRef = new WeakReference<>(subscriptionLoadListener);
            String[] subscriptionIds = {"com.ou.speedword.member1", "com.ou.speedword.member2",
                    "com.ou.speedword.member3"};
            ArrayList productIds = new ArrayList<>(new ArrayWrapper(subscriptionIds, true));
            com.bumptech.glide.d_2.H(Iap.getIapClient(this), productIds, 2,
                    new DispatchHelper(iapRequestHelper, 8, this));
            com.bumptech.glide.d_2.G(Iap.getIapClient((Context) this), 2, new app.iap.OwnedSubscriptionsCallback(iapRequestHelper));
            if (showConsumablePriceButtons) {
                HwPurchaseHelper consumableHelper = (HwPurchaseHelper) ((LazyValue) HwPurchaseHelper.lock).getValue();
                consumableHelper.listenerRef = new WeakReference(consumableLoadListener);
                List consumableIds = ListUtils.asList(new String[]{"com.ou.speedword.member7",
                        "com.ou.speedword.member8", "com.ou.speedword.member9", "com.ou.speedword.member10"});
                com.bumptech.glide.d_2.H(Iap.getIapClient(this), consumableIds, 0,
                        new DispatchHelper(consumableHelper, 7, this));
            }
        } else if (consumableProductInfos != null) {
            refreshPriceButtons();
        }
        updateHeaderText();
        if (selectedButton == null) {
            // Preselect the subscription the user already holds, otherwise the yearly one
            PurchaseRecord record = android.support.v4.media.session.a_2.w().record;
            // The default is the year subscription button. member1 selects the month button and
            // member2 the quarter button; any other held product keeps the year button.
            PriceButtonView button = binding.yearPriceButton;
            if (record != null && record.isValid()) {
                String productId = record.productId;
                switch (productId) {
                    case "com.ou.speedword.member1":
                        button = binding.monthPriceButton;
                        break;
                    case "com.ou.speedword.member2":
                        button = binding.quarterPriceButton;
                        break;
                    default:
                        break;
                }
            }
            selectPriceButton(button);
            // Returns early because selectPriceButton already ran the layout, confirm and
            // description updates.
            return;
        }
        // An existing selection, for example when the screen starts again, only has its dependent
        // views refreshed.
        updateLayoutForMode();
        updateConfirmButton();
        updateDescriptionText();
    }
}
