/*
 * Runs a membership price screen: it keeps a fixed list of six membership SKUs, filters and orders
 * the available products against that list and config flags, and binds at most one product to each
 * price button. onStart reads the flags, filters allProducts into filteredProducts and either
 * binds them or requests the catalog. bindProducts, selectButton, updatePriceTip and
 * updateButtonState all read the Integer tag on each button, which is that product's index in
 * filteredProducts. startPurchase sends an order request for a chosen SKU. refreshUserInfo sets
 * the subtitle from the member state when data or subscription events arrive.
 */
package com.ou.speedword.root.setting.member;

import app.ui.action.ActivityAction;

import app.navigation.BaseActivity;

import app.products.ProductCatalog;

import app.ui.list.ActionClickListener;

import app.util.collect.CollectionUtils;
import app.util.collect.EmptyList;
import app.util.collect.IndexedValue;
import collections.IndexingIterable;
import app.util.collect.ListUtils;
import collections.MapUtils;
import app.util.collect.WrappingIterator;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.billingclient.api.G_2;
import com.ou.android.network.HttpMethod;
import com.ou.android.network.ResponseCallback;
import com.ou.speedword.models.managers.product.Product;
import com.ou.speedword.models.managers.subscription.SubscriptionInfoRefresher;
import com.ou.speedword.models.managers.user.LoginManager;

import app.config.ConfigFlag;
import app.config.ServerConfig;

import app.util.support.AppUtils;

import app.core.Lazy;
import core.Pair;

import databinding.PricePanelBinding;

import app.support.compat.TypedDelegate;

import app.settings.ResultCallbackDispatcher;

import intrinsics.KotlinIntrinsics;

import member.MemberClickListener;
import app.member.listeners.PayOrderHandler;

import app.profile.ProfileBinding;

import format.MessageFormatter;

import pay.PayType;
import pay.PaymentManager;

import products.ProductListCallback;

import app.components.QuotaManager;

import runnables.ScrollRunnable;

import session.CapturingMemoryCache;
import session.LoginSession;

import app.review.AppSettings;

import purchase.PurchaseStore;

import strings.IndexMessages;

import app.text.detect.ToastHelper;

import app.ui.util.ParcelUtils;
import app.ui.util.SlideOverlayHelper;
import app.ui.util.ViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class WxMemberActivity extends BaseActivity {
    /**
     * Unfiltered product list that onStart filters into filteredProducts; null is treated as empty
     * by filterProducts.
     */
    public List allProducts;
    /**
     * Currently selected price button; its Integer tag indexes filteredProducts, and null means
     * nothing is selected yet.
     */
    public PriceButtonView selectedView;
    public PaySlideView slideView;
    public ProfileBinding overlay;
    public PricePanelBinding binding;
    /**
     * Preferred display order: a product's position in this list decides its button position, and
     * SKUs not in it are never shown.
     */
    public final List skus;
    /**
     * These four flags start true and are overwritten from server config in onStart before each
     * filtering pass.
     */
    public boolean showMoreThanOneYear = true;
    public boolean show2Year = true;
    public boolean show3Year = true;
    public boolean show5Year = true;
    /**
     * Lazily built list of price buttons; its size caps how many products filterProducts keeps.
     */
    public final Lazy priceButtons;
    /**
     * Attached to the slide overlay in onCreate, once, when the slide view is first created.
     */
    public final TypedDelegate overlayCallback;
    /**
     * Filtered, ordered products; index i belongs to price button i, so its size never exceeds the
     * button count.
     */
    public List filteredProducts;
    public static final int DEFAULT_INDEX;
    // The same marker under the names other classes read it by.
    public static final int PAGE = 0;
    public static final int PAGE_ID = 0;
    public static final int LOAD_CODE = 0;
    public static final int NO_SELECTION = 0;
    public static final int REQUEST_CODE = 0;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * The SKU order given here is the order the buttons show, from the one-month SKU first to the
     * member10 SKU last.
     */
    public WxMemberActivity() {
        Object catalogHolder = ProductCatalog.lazyHolder;
        G_2.K().getClass();
        G_2.K().getClass();
        G_2.K().getClass();
        G_2.K().getClass();
        G_2.K().getClass();
        G_2.K().getClass();
        this.skus = ListUtils.listOf(new String[]{"com.ou.speedword.member1", "com.ou.speedword.member2", "com.ou.speedword.member3", "com.ou.speedword.member8", "com.ou.speedword.member9", "com.ou.speedword.member10"});
        // The button list is resolved on first use, so getPriceButtons must not be called before
        // the views exist.
        this.priceButtons = common.Checks.lazy(new ActivityAction(11, this));
        this.overlayCallback = new TypedDelegate(9, this);
    }

    /**
     * Whole numbers print without decimals and other values print with one decimal: 12.0 gives
     * "12", 12.5 gives "12.5", and 9.99 rounds to "10.0".
     */
    public static final String formatPrice(float f) {
        // f % 1 is zero only when f has no fractional part, so the int cast loses nothing.
        if (f % 1 == 0.0f) {
            return String.valueOf((int) f);
        }
        // String.format uses the default locale here, so the decimal separator can differ by
        // device.
        return String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
    }

    /**
     * Maps each known SKU to its length in months (1, 3, 12, 24, 36, 60) and returns null for any
     * other SKU; bindProducts skips null-month products for best value and the per-month text.
     */
    public static Integer monthsForSku(String str) {
        Object catalogHolder = ProductCatalog.lazyHolder;
        if (com.umeng.commonsdk.a_2.v(str, "com.ou.speedword.member1")) {
            return 1;
        }
        if (com.umeng.commonsdk.a_2.v(str, "com.ou.speedword.member2")) {
            return 3;
        }
        if (com.umeng.commonsdk.a_2.v(str, "com.ou.speedword.member3")) {
            return 12;
        }
        if (com.umeng.commonsdk.a_2.v(str, "com.ou.speedword.member8")) {
            return 24;
        }
        if (com.umeng.commonsdk.a_2.v(str, "com.ou.speedword.member9")) {
            return 36;
        }
        // The last case returns null instead of a number, so callers must null-check before
        // unboxing.
        return com.umeng.commonsdk.a_2.v(str, "com.ou.speedword.member10") ? 60 : null;
    }

    @Override
    public final int[] getTransitionAnimIds() {
        return new int[]{2130772000, 2130772006};
    }

    @Override
    public final int getStatusBarColor() {
        return getResources().getColor(2131034164, null);
    }

    /**
     * Inflates the price panel and looks up every required child; each lookup sets i before it
     * runs, so if one is missing, i still holds the ID that failed.
     */
    @Override
    public final View getCustomView() {
        View inflate = getLayoutInflater().inflate(2131493004, null, false);
        // i is overwritten before every lookup, so on failure it always holds the ID of the first
        // view that was not found.
        int i = 2131296408;
        Button button = (Button) ParcelUtils.findChildViewById(inflate, 2131296408);
        if (button != null) {
            i = 2131296409;
            Button button2 = (Button) ParcelUtils.findChildViewById(inflate, 2131296409);
            if (button2 != null) {
                i = 2131296431;
                Button button3 = (Button) ParcelUtils.findChildViewById(inflate, 2131296431);
                if (button3 != null) {
                    i = 2131296445;
                    PriceButtonView priceButtonView = (PriceButtonView) ParcelUtils.findChildViewById(inflate, 2131296445);
                    if (priceButtonView != null) {
                        i = 2131296446;
                        PriceButtonView priceButtonView2 = (PriceButtonView) ParcelUtils.findChildViewById(inflate, 2131296446);
                        if (priceButtonView2 != null) {
                            i = 2131296447;
                            PriceButtonView priceButtonView3 = (PriceButtonView) ParcelUtils.findChildViewById(inflate, 2131296447);
                            if (priceButtonView3 != null) {
                                i = 2131296448;
                                PriceButtonView priceButtonView4 = (PriceButtonView) ParcelUtils.findChildViewById(inflate, 2131296448);
                                if (priceButtonView4 != null) {
                                    i = 2131296449;
                                    PriceButtonView priceButtonView5 = (PriceButtonView) ParcelUtils.findChildViewById(inflate, 2131296449);
                                    if (priceButtonView5 != null) {
                                        i = 2131296450;
                                        PriceButtonView priceButtonView6 = (PriceButtonView) ParcelUtils.findChildViewById(inflate, 2131296450);
                                        if (priceButtonView6 != null) {
                                            i = 2131296452;
                                            Button button4 = (Button) ParcelUtils.findChildViewById(inflate, 2131296452);
                                            if (button4 != null) {
                                                i = 2131296457;
                                                Button button5 = (Button) ParcelUtils.findChildViewById(inflate, 2131296457);
                                                if (button5 != null) {
                                                    i = 2131296471;
                                                    Button button6 = (Button) ParcelUtils.findChildViewById(inflate, 2131296471);
                                                    if (button6 != null) {
                                                        i = 2131296538;
                                                        if ((LinearLayout) ParcelUtils.findChildViewById(inflate, 2131296538) != null) {
                                                            i = 2131296591;
                                                            if ((RelativeLayout) ParcelUtils.findChildViewById(inflate, 2131296591) != null) {
                                                                i = 2131296867;
                                                                if ((RelativeLayout) ParcelUtils.findChildViewById(inflate, 2131296867) != null) {
                                                                    i = 2131296893;
                                                                    if ((RelativeLayout) ParcelUtils.findChildViewById(inflate, 2131296893) != null) {
                                                                        i = 2131296904;
                                                                        LinearLayout linearLayout = (LinearLayout) ParcelUtils.findChildViewById(inflate, 2131296904);
                                                                        if (linearLayout != null) {
                                                                            i = 2131296928;
                                                                            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ParcelUtils.findChildViewById(inflate, 2131296928);
                                                                            if (horizontalScrollView != null) {
                                                                                i = 2131297119;
                                                                                RelativeLayout relativeLayout = (RelativeLayout) ParcelUtils.findChildViewById(inflate, 2131297119);
                                                                                if (relativeLayout != null) {
                                                                                    i = 2131297121;
                                                                                    if ((RelativeLayout) ParcelUtils.findChildViewById(inflate, 2131297121) != null) {
                                                                                        i = 2131297155;
                                                                                        if ((TextView) ParcelUtils.findChildViewById(inflate, 2131297155) != null) {
                                                                                            i = 2131297166;
                                                                                            TextView textView = (TextView) ParcelUtils.findChildViewById(inflate, 2131297166);
                                                                                            if (textView != null) {
                                                                                                i = 2131297173;
                                                                                                TextView textView2 = (TextView) ParcelUtils.findChildViewById(inflate, 2131297173);
                                                                                                if (textView2 != null) {
                                                                                                    i = 2131297221;
                                                                                                    if ((TextView) ParcelUtils.findChildViewById(inflate, 2131297221) != null) {
                                                                                                        i = 2131297238;
                                                                                                        TextView textView3 = (TextView) ParcelUtils.findChildViewById(inflate, 2131297238);
                                                                                                        if (textView3 != null) {
                                                                                                            i = 2131297239;
                                                                                                            if ((TextView) ParcelUtils.findChildViewById(inflate, 2131297239) != null) {
                                                                                                                // The root of the inflated layout is expected to be
                                                                                                                // a ScrollView; the binding is stored here and later
                                                                                                                // code reads it through this.binding.
                                                                                                                ScrollView scrollView = (ScrollView) inflate;
                                                                                                                this.binding = new PricePanelBinding(scrollView, button, button2, button3, priceButtonView, priceButtonView2, priceButtonView3, priceButtonView4, priceButtonView5, priceButtonView6, button4, button5, button6, linearLayout, horizontalScrollView, relativeLayout, textView, textView2, textView3);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource of ID i so the
        // missing view is easy to find.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getLayoutResId() {
        return 2131493004;
    }

    @Override
    public final String getTitleText() {
        return getString(2131886538);
    }

    @Override
    public final void onDataChanged() {
        refreshUserInfo();
    }

    /**
     * Every call goes through the lazy holder, so the same list instance is returned each time.
     */
    public final List getPriceButtons() {
        return (List) this.priceButtons.get();
    }

    /**
     * A selection counts only if the button is visible (0 is View.VISIBLE), carries an Integer tag
     * inside the button range, and a product exists at that index.
     */
    public final boolean hasValidSelection() {
        Product product;
        View view = this.selectedView;
        // Hidden buttons have their tag cleared in bindProducts, so a hidden selected button is
        // rejected here before its tag is read.
        if (view == null || view.getVisibility() != 0) {
            return false;
        }
        Object tag = view.getTag();
        Integer num = tag instanceof Integer ? (Integer) tag : null;
        if (num == null) {
            return false;
        }
        int intValue = num.intValue();
        // Checks against the button count, not the product list; getOrNull below covers indexes
        // past the end of filteredProducts.
        if (intValue < 0 || intValue >= ((Collection) getPriceButtons()).size()) {
            return false;
        }
        // A null product list, such as before the first load, makes the selection invalid.
        List list = this.filteredProducts;
        if (list != null) {
            product = (Product) CollectionUtils.getOrNull(intValue, list);
        } else {
            product = null;
        }
        return product != null;
    }

    /**
     * Keeps products by config flags and by membership in skus, then sorts them by their skus
     * position and takes no more than there are buttons.
     */
    public final List filterProducts(List list) {
        // Pairs each SKU with its index, so the map built below reads member1 to 0 and so on up to
        // member10 to 5.
        Iterable iterable = (Iterable) this.skus;
        IndexingIterable indexingIterable = new IndexingIterable(0, new ActivityAction(5, iterable));
        // The map is sized from the SKU count but never below 16 entries.
        int mapCapacity = MapUtils.mapCapacity(CollectionUtils.count(indexingIterable));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        // sku -> position in the preferred display order
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        Iterator it = indexingIterable.iterator();
        while (true) {
            WrappingIterator wrappingIterator = (WrappingIterator) it;
            if (!((Iterator) wrappingIterator.source).hasNext()) {
                break;
            }
            IndexedValue indexedValue = (IndexedValue) wrappingIterator.next();
            linkedHashMap.put(indexedValue.value, indexedValue.index);
        }
        // A null input yields an empty result rather than an exception.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        // First pass: when showMoreThanOneYear is false, the 24, 36 and 60-month SKUs are dropped
        // and all others pass.
        for (Object obj : list) {
            String sku = ((Product) obj).getSku();
            if (this.showMoreThanOneYear || !(com.umeng.commonsdk.a_2.v(sku, "com.ou.speedword.member8") || com.umeng.commonsdk.a_2.v(sku, "com.ou.speedword.member9") || com.umeng.commonsdk.a_2.v(sku, "com.ou.speedword.member10"))) {
                arrayList.add(obj);
            }
        }
        // Second pass: each multi-year SKU also has its own flag, so a 2-year product survives
        // only if both showMoreThanOneYear and show2Year are true.
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            Product product = (Product) obj2;
            String sku = product.getSku();
            if (com.umeng.commonsdk.a_2.v(sku, "com.ou.speedword.member8") ? this.show2Year : com.umeng.commonsdk.a_2.v(sku, "com.ou.speedword.member9") ? this.show3Year : com.umeng.commonsdk.a_2.v(sku, "com.ou.speedword.member10") ? this.show5Year : true) {
                arrayList2.add(obj2);
            }
        }
        // Third pass: products whose SKU is not in skus are removed, so the sort below never
        // compares a null position.
        ArrayList arrayList3 = new ArrayList();
        for (Object obj3 : arrayList2) {
            if (linkedHashMap.containsKey(((Product) obj3).getSku())) {
                arrayList3.add(obj3);
            }
        }
        // Sorts by position in skus; for example input [member3, member9, member1] with show3Year
        // false becomes [member1, member3].
        List sortedBy = CollectionUtils.sortedBy(arrayList3, java.util.Comparator.comparing((Object p) -> (Integer) linkedHashMap.get(((Product) p).getSku())));
        // Surplus products beyond the button count are cut off so every kept product has a button.
        return CollectionUtils.take(sortedBy, getPriceButtons().size());
    }

    @Override
    public final void onEvent(Object obj, String str) {
        super.onEvent(obj, str);
        // Only this event name triggers a refresh; onCreate registers this activity under the same
        // name.
        if (str.equals("Subscribe.SubscriptionInfo_Changed_with_sync_finished")) {
            refreshUserInfo();
        }
    }

    /**
     * Picks the button to select when there is no valid selection, preferring the 12-month
     * product's button.
     */
    public final PriceButtonView findDefaultButton() {
        Object next;
        List list = this.filteredProducts;
        // With no products yet, the binding's third button is returned even though it may be
        // hidden until products arrive.
        if (list == null || list.isEmpty()) {
            PricePanelBinding pricePanelBinding = this.binding;
            if (pricePanelBinding != null) {
                return pricePanelBinding.priceThree;
            }
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        List list2 = this.filteredProducts;
        // i stays -1 if the 12-month SKU is absent; for [member1, member2, member3] it becomes 2
        // and the third button is chosen.
        int i = -1;
        if (list2 != null) {
            Iterator it = list2.iterator();
            int i2 = 0;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (com.umeng.commonsdk.a_2.v(((Product) it.next()).getSku(), "com.ou.speedword.member3")) {
                    i = i2;
                    break;
                }
                i2++;
            }
        }
        // The index is bounded by the button count because filteredProducts is capped at that
        // count.
        if (i >= 0 && i < ((Collection) getPriceButtons()).size()) {
            Object obj = getPriceButtons().get(i);
            return (PriceButtonView) obj;
        }
        // Fallback is the first visible button, then the first bound button if none is visible.
        Iterator it2 = ((Iterable) getPriceButtons()).iterator();
        while (true) {
            if (!it2.hasNext()) {
                next = null;
                break;
            }
            next = it2.next();
            if (((PriceButtonView) next).getVisibility() == 0) {
                break;
            }
        }
        PriceButtonView priceButtonView = (PriceButtonView) next;
        if (priceButtonView == null) {
            PricePanelBinding pricePanelBinding2 = this.binding;
            if (pricePanelBinding2 != null) {
                return pricePanelBinding2.priceOne;
            }
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return priceButtonView;
    }

    /**
     * Builds order parameters for SKU str and sends the request; the result goes to a
     * PayOrderHandler holding product and z.
     */
    public final void startPurchase(Product product, String str, boolean z) {
        com.bumptech.glide.d_2.X(this, getString(2131886521));
        PaymentManager paymentManager = (PaymentManager) ((Lazy) PaymentManager.instance).get();
        // z selects the trade type below and is also passed to the handler with the product.
        PayOrderHandler payOrderHandler = new PayOrderHandler(this, z, product);
        PayType payType = PayType.Wechat;
        paymentManager.getClass();
        Object obj = LoginManager.Companion;
        // Without a user ID, nothing is sent and the method returns silently.
        Integer num = LoginSession.getInstance().getUserId();
        if (num != null) {
            // Parameters are sent in this order: user_id, sku, pay_type, device_idfv, trade_type.
            ArrayList mutableList = CollectionUtils.toMutableList(EmptyList.INSTANCE);
            mutableList.add(new Pair("user_id", num));
            mutableList.add(new Pair("sku", str));
            String value = payType.getValue();
            mutableList.add(new Pair("pay_type", value));
            MessageFormatter.addParam("device_idfv", android.support.v4.media.session.a_2.E(), mutableList);
            // z true sends trade type "NATIVE", otherwise "APP".
            MessageFormatter.addParam("trade_type", z ? "NATIVE" : "APP", mutableList);
            // The dispatcher wraps the handler so the HTTP response reaches it through
            // ResponseCallback.
            ResultCallbackDispatcher resultCallbackDispatcher = new ResultCallbackDispatcher(6, payOrderHandler);
            com.bumptech.glide.d_2.k("https://api.example/app/order/purchase", HttpMethod.Get, mutableList, new ResponseCallback(0, resultCallbackDispatcher));
        }
    }

    /**
     * Enables buttonOne only when there is at least one filtered product, then reads the selected
     * product's SKU once a purchase record exists.
     */
    public final void updateButtonState() {
        PricePanelBinding pricePanelBinding = this.binding;
        if (pricePanelBinding == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = pricePanelBinding.buttonOne;
        view.setEnabled(true);
        List list = this.filteredProducts;
        // A null product list counts as zero products, which disables the button.
        int size = list != null ? list.size() : 0;
        if (!(size > 0)) {
            view.setEnabled(false);
            return;
        }
        Object obj = PurchaseStore.lazyInstance;
        // With no record present, the method stops after the enable step.
        if (android.support.v4.media.session.a_2.w().record == null) {
            return;
        }
        View view2 = this.selectedView;
        Object tag;
        if (view2 != null) {
            tag = view2.getTag();
        } else {
            tag = null;
        }
        Integer num = tag instanceof Integer ? (Integer) tag : null;
        if (num != null) {
            int intValue = num.intValue();
            List list2 = this.filteredProducts;
            if (list2 != null) {
                Product product = (Product) list2.get(intValue);
                if (product != null) {
                    product.getSku();
                }
            }
        }
    }

    /**
     * Shows a price tip for the selected product when the config flag is 1; otherwise clears and
     * hides the note view.
     */
    public final void updatePriceTip() {
        String tip;
        Object obj = ServerConfig.lazyInstance;
        Integer num = (Integer) android.support.v4.media.session.a_2.z().values.get("Android_SubscribePrice_is_Show_PriceTip");
        // A missing config value falls back to the flag's default.
        int intValue = num != null ? num.intValue() : ConfigFlag.Android_SubscribePrice_is_Show_PriceTip.getDefaultValue();
        // Only the value 1 turns the tip on; any other value takes the hide branch at the end.
        if (intValue == 1) {
            View view = this.selectedView;
            Object tag;
            if (view != null) {
                tag = view.getTag();
            } else {
                tag = null;
            }
            // With no Integer tag, the note text is left as it was but the view is still shown
            // below.
            Integer num2 = tag instanceof Integer ? (Integer) tag : null;
            if (num2 != null) {
                int intValue2 = num2.intValue();
                List list = this.filteredProducts;
                Product product = list != null ? (Product) list.get(intValue2) : null;
                if (product != null) {
                    PricePanelBinding pricePanelBinding = this.binding;
                    if (pricePanelBinding == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String sku2 = product.getSku();
                    Float price = product.getPrice();
                    // A product missing either its SKU or its price gets an empty tip rather than
                    // a partial one.
                    if (sku2 == null || price == null) {
                        tip = "";
                    } else {
                        String formatPrice = formatPrice(price.floatValue());
                        Object catalogHolder = ProductCatalog.lazyHolder;
                        G_2.K().getClass();
                        if (KotlinIntrinsics.areEqual(sku2, "com.ou.speedword.member1")) {
                            tip = MessageFormatter.concat("包月会员，", formatPrice, "元/月");
                        } else {
                            G_2.K().getClass();
                            if (KotlinIntrinsics.areEqual(sku2, "com.ou.speedword.member2")) {
                                // The quarterly tip divides the price by 3; for example 45 shows
                                // "45" with "15" per month.
                                tip = IndexMessages.concat("包季会员，", formatPrice, "元/季，相当于", formatPrice(price.floatValue() / 3.0f), "元/月");
                            } else {
                                G_2.K().getClass();
                                if (KotlinIntrinsics.areEqual(sku2, "com.ou.speedword.member3")) {
                                    tip = IndexMessages.concat("包年会员，", formatPrice, "元/年，相当于", formatPrice(price.floatValue() / 12.0f), "元/月");
                                } else {
                                    G_2.K().getClass();
                                    if (KotlinIntrinsics.areEqual(sku2, "com.ou.speedword.member8")) {
                                        tip = IndexMessages.concat("2年会员，", formatPrice, "元，相当于", formatPrice(price.floatValue() / 24.0f), "元/月");
                                    } else {
                                        G_2.K().getClass();
                                        if (KotlinIntrinsics.areEqual(sku2, "com.ou.speedword.member9")) {
                                            tip = IndexMessages.concat("3年会员，", formatPrice, "元，相当于", formatPrice(price.floatValue() / 36.0f), "元/月");
                                        } else {
                                            G_2.K().getClass();
                                            if (KotlinIntrinsics.areEqual(sku2, "com.ou.speedword.member10")) {
                                                tip = IndexMessages.concat("5年会员，", formatPrice, "元，相当于", formatPrice(price.floatValue() / 60.0f), "元/月");
                                            } else {
                                                tip = "";
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    pricePanelBinding.noteView.setText(tip);
                } else {
                    PricePanelBinding pricePanelBinding2 = this.binding;
                    if (pricePanelBinding2 == null) {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The tag points past the end of the product list, so the old tip is cleared.
                    pricePanelBinding2.noteView.setText((CharSequence) null);
                }
            }
            PricePanelBinding pricePanelBinding3 = this.binding;
            if (pricePanelBinding3 == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Passing false shows the note view whenever the flag is on, even if the text is
            // empty.
            ViewUtil.setGone(pricePanelBinding3.noteView, false);
            return;
        }
        // Flag off: the text is cleared before the view is hidden, so a later switch on never
        // shows stale text.
        PricePanelBinding pricePanelBinding4 = this.binding;
        if (pricePanelBinding4 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        pricePanelBinding4.noteView.setText((CharSequence) null);
        PricePanelBinding pricePanelBinding5 = this.binding;
        if (pricePanelBinding5 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtil.setGone(pricePanelBinding5.noteView, true);
    }

    /**
     * Marks exactly one button selected by reference comparison, then refreshes button state and
     * tip, which both read the new selectedView.
     */
    public final void selectButton(PriceButtonView priceButtonView) {
        this.selectedView = priceButtonView;
        Iterator it = ((Iterable) getPriceButtons()).iterator();
        while (it.hasNext()) {
            PriceButtonView priceButtonView2 = (PriceButtonView) it.next();
            // Every other button is explicitly deselected, so an earlier selection cannot stay
            // highlighted.
            priceButtonView2.setSelected(KotlinIntrinsics.areEqual(priceButtonView2, priceButtonView));
        }
        // Must run after selectedView is assigned, because both following methods read it.
        updateButtonState();
        updatePriceTip();
    }

    /**
     * Sets the subtitle to one of three states: no current date (cleared), member (date text in
     * one color) or non-member (date text in another color).
     */
    public final void refreshUserInfo() {
        Object obj = QuotaManager.instance;
        com.bumptech.glide.c_2.C().getClass();
        // A null current date means no member state is known, so the subtitle is cleared.
        if (QuotaManager.getCurrentDate() != null) {
            com.bumptech.glide.c_2.C().getClass();
            // Members and non-members get different strings and colors; both include the current
            // date string.
            if (QuotaManager.isMember()) {
                PricePanelBinding pricePanelBinding = this.binding;
                if (pricePanelBinding == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                com.bumptech.glide.c_2.C().getClass();
                String str = getString(2131886543, QuotaManager.getCurrentDateString());
                pricePanelBinding.subtitleView.setText(str);
                PricePanelBinding pricePanelBinding2 = this.binding;
                if (pricePanelBinding2 == null) {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                pricePanelBinding2.subtitleView.setTextColor(getResources().getColor(2131034324, null));
                return;
            }
            PricePanelBinding pricePanelBinding3 = this.binding;
            if (pricePanelBinding3 == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            com.bumptech.glide.c_2.C().getClass();
            String str2 = getString(2131886542, QuotaManager.getCurrentDateString());
            pricePanelBinding3.subtitleView.setText(str2);
            PricePanelBinding pricePanelBinding4 = this.binding;
            if (pricePanelBinding4 == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            pricePanelBinding4.subtitleView.setTextColor(getResources().getColor(2131034315, null));
            return;
        }
        // Only the text is cleared here; the color stays from the last call.
        PricePanelBinding pricePanelBinding5 = this.binding;
        if (pricePanelBinding5 != null) {
            pricePanelBinding5.subtitleView.setText((CharSequence) null);
        } else {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Binds filteredProducts to buttons by index, marks the best-value products and then refreshes
     * scroll position, tip and button state.
     */
    public final void bindProducts() {
        List<Product> list = this.filteredProducts;
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        // sku -> (price, months) for every product with a known duration and price
        ArrayList arrayList = new ArrayList();
        for (Product product : list) {
            // Products with an unknown SKU or no price are left out of the best-value check but
            // can still be shown.
            Integer monthsForSku = monthsForSku(product.getSku());
            Pair pair = null;
            if (monthsForSku != null) {
                int intValue = monthsForSku.intValue();
                Float price = product.getPrice();
                if (price != null) {
                    pair = new Pair(product.getSku(), new Pair(Double.valueOf(price.floatValue()), Long.valueOf(intValue)));
                }
            }
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        // Best value: no other product has a lower price per month
        ArrayList arrayList2 = new ArrayList();
        outer:
        for (Object next : arrayList) {
            Pair pair2 = (Pair) next;
            for (Object other : arrayList) {
                Pair pair3 = (Pair) other;
                // Cross-multiplies to compare per-month prices without dividing: 30 for 1 month vs
                // 168 for 12 gives 168*1 < 12*30, so the 1-month product is excluded and the
                // 12-month one (14 per month) stays.
                if (((Number) ((Pair) pair3.second).first).doubleValue() * ((Number) ((Pair) pair2.second).second).doubleValue() < ((Number) ((Pair) pair3.second).second).doubleValue() * ((Number) ((Pair) pair2.second).first).doubleValue()) {
                    continue outer;
                }
            }
            arrayList2.add(next);
        }
        ArrayList arrayList3 = new ArrayList();
        Iterator it3 = arrayList2.iterator();
        while (it3.hasNext()) {
            String str4 = (String) ((Pair) it3.next()).first;
            if (str4 != null) {
                arrayList3.add(str4);
            }
        }
        // Equal per-month prices all pass the strict comparison, so several products can be marked
        // best value.
        Set set = CollectionUtils.toSet(arrayList3);
        int i = 0;
        // i is the button index and also the product index used for the tag.
        for (Object obj : getPriceButtons()) {
            int i2 = i + 1;
            // Guards against the int counter wrapping past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            PriceButtonView priceButtonView = (PriceButtonView) obj;
            List list2 = this.filteredProducts;
            Product product2 = list2 != null ? (Product) CollectionUtils.getOrNull(i, list2) : null;
            // Buttons without a product are hidden and their tag is cleared so selection checks
            // reject them.
            if (product2 == null) {
                priceButtonView.setVisibility(View.GONE);
                priceButtonView.setTag(null);
                priceButtonView.bind("", "", "", null, null);
            } else {
                priceButtonView.setVisibility(View.VISIBLE);
                // The tag stores the index into filteredProducts that hasValidSelection,
                // updatePriceTip and updateButtonState read back.
                priceButtonView.setTag(Integer.valueOf(i));
                boolean contains = CollectionUtils.contains(set, product2.getSku());
                String sku = product2.getSku();
                String badge;
                badgeLabel:
                {
                    // A best-value product gets the fixed badge only when its config flag is 1;
                    // otherwise it falls through to the recommended-SKU check.
                    if (contains) {
                        Object obj2 = ServerConfig.lazyInstance;
                        Integer num = (Integer) android.support.v4.media.session.a_2.z().values.get("Android_Member_PriceTag_BestValue_is_ON");
                        int intValue2 = num != null ? num.intValue() : ConfigFlag.Android_Member_PriceTag_BestValue_is_ON.getDefaultValue();
                        if (intValue2 == 1) {
                            badge = "最划算";
                            break badgeLabel;
                        }
                    }
                    // Maps the SKU to its number suffix, so member8 gives 8 for comparison with
                    // the configured recommended SKU number.
                    Object catalogHolder = ProductCatalog.lazyHolder;
                    Integer skuNo;
                    if (com.umeng.commonsdk.a_2.v(sku, "com.ou.speedword.member1")) {
                        skuNo = 1;
                    } else if (com.umeng.commonsdk.a_2.v(sku, "com.ou.speedword.member2")) {
                        skuNo = 2;
                    } else if (com.umeng.commonsdk.a_2.v(sku, "com.ou.speedword.member3")) {
                        skuNo = 3;
                    } else if (com.umeng.commonsdk.a_2.v(sku, "com.ou.speedword.member8")) {
                        skuNo = 8;
                    } else if (com.umeng.commonsdk.a_2.v(sku, "com.ou.speedword.member9")) {
                        skuNo = 9;
                    } else if (com.umeng.commonsdk.a_2.v(sku, "com.ou.speedword.member10")) {
                        skuNo = 10;
                    } else {
                        skuNo = null;
                    }
                    Object obj3 = ServerConfig.lazyInstance;
                    Integer num2 = (Integer) android.support.v4.media.session.a_2.z().values.get("Android_Member_PriceTag_RecommendSkuNo");
                    int intValue3 = num2 != null ? num2.intValue() : ConfigFlag.Android_Member_PriceTag_RecommendSkuNo.getDefaultValue();
                    // The badge is the configured recommend label only when the SKU number equals
                    // the config value; otherwise there is no badge.
                    badge = skuNo == null || skuNo.intValue() != intValue3 ? null : android.support.v4.media.session.a_2.z().recommendTextLabel();
                }
                String sku3 = product2.getSku();
                String title = com.umeng.commonsdk.a_2.v(sku3, "com.ou.speedword.member1") ? "1月会员"
                        : com.umeng.commonsdk.a_2.v(sku3, "com.ou.speedword.member2") ? "3月会员"
                        : com.umeng.commonsdk.a_2.v(sku3, "com.ou.speedword.member3") ? "1年会员"
                        : com.umeng.commonsdk.a_2.v(sku3, "com.ou.speedword.member8") ? "2年会员"
                        : com.umeng.commonsdk.a_2.v(sku3, "com.ou.speedword.member9") ? "3年会员"
                        : com.umeng.commonsdk.a_2.v(sku3, "com.ou.speedword.member10") ? "5年会员" : "";
                // The price text comes from a string resource formatted with the product's price,
                // which may be null.
                String string2 = getString(2131886526, product2.getPrice());
                Integer monthsForSku2 = monthsForSku(product2.getSku());
                String perMonth;
                Float price2;
                // Per-month text is computed only for products longer than one month with a price;
                // 168 over 12 months gives "14".
                if (monthsForSku2 != null && monthsForSku2.intValue() > 1 && (price2 = product2.getPrice()) != null) {
                    int intValue4 = monthsForSku2.intValue();
                    float floatValue = price2.floatValue() / intValue4;
                    perMonth = com.umeng.commonsdk.a_2.k(floatValue % 1.0f == 0.0f ? String.valueOf((int) floatValue)
                            : String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(floatValue)}, 1)), "元/月");
                } else {
                    perMonth = null;
                }
                priceButtonView.bind(title, string2, "", badge, perMonth);
            }
            i = i2;
        }
        // Tip and button state are refreshed after binding because both read tags just set on the
        // buttons.
        PricePanelBinding pricePanelBinding = this.binding;
        if (pricePanelBinding != null) {
            HorizontalScrollView horizontalScrollView = pricePanelBinding.tabScroll;
            // The scroll is posted so it runs after layout has measured the rebound buttons.
            horizontalScrollView.post(new ScrollRunnable(11, this));
            updatePriceTip();
            updateButtonState();
            return;
        }
        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        refreshUserInfo();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // binding must already be set when super.onCreate returns; if it is null, the method
        // throws below.
        PricePanelBinding pricePanelBinding = this.binding;
        if (pricePanelBinding != null) {
            pricePanelBinding.titleView.setText(getString(android.support.v4.media.session.a_2.N().booleanValue() ? 2131886539 : 2131886540));
            PricePanelBinding pricePanelBinding2 = this.binding;
            if (pricePanelBinding2 != null) {
                pricePanelBinding2.buttonTwo.setOnClickListener(new MemberClickListener(this, 0));
                Iterator it = ((Iterable) getPriceButtons()).iterator();
                while (it.hasNext()) {
                    PriceButtonView priceButtonView = (PriceButtonView) it.next();
                    priceButtonView.setOnClickListener(new ActionClickListener(this, 7, priceButtonView));
                }
                // The slide view and overlay are created only once, even if this code runs again
                // for the same instance.
                if (this.slideView == null) {
                    PaySlideView paySlideView = new PaySlideView(this, null);
                    this.slideView = paySlideView;
                    ProfileBinding attachSlideOverlay = SlideOverlayHelper.attachSlideOverlay(paySlideView, this);
                    this.overlay = attachSlideOverlay;
                    attachSlideOverlay.callback = this.overlayCallback;
                }
                PricePanelBinding pricePanelBinding3 = this.binding;
                if (pricePanelBinding3 != null) {
                    pricePanelBinding3.buttonOne.setOnClickListener(new MemberClickListener(this, 1));
                    PricePanelBinding pricePanelBinding4 = this.binding;
                    if (pricePanelBinding4 != null) {
                        pricePanelBinding4.actionTwo.setOnClickListener(new MemberClickListener(this, 2));
                        PricePanelBinding pricePanelBinding5 = this.binding;
                        if (pricePanelBinding5 != null) {
                            pricePanelBinding5.actionThree.setOnClickListener(new MemberClickListener(this, 3));
                            PricePanelBinding pricePanelBinding6 = this.binding;
                            if (pricePanelBinding6 != null) {
                                pricePanelBinding6.actionOne.setOnClickListener(new MemberClickListener(this, 4));
                                PricePanelBinding pricePanelBinding7 = this.binding;
                                if (pricePanelBinding7 != null) {
                                    // true hides buttonThree; false makes actionTwo and
                                    // bannerLayout visible.
                                    ViewUtil.setGone(pricePanelBinding7.buttonThree, true);
                                    PricePanelBinding pricePanelBinding8 = this.binding;
                                    if (pricePanelBinding8 != null) {
                                        ViewUtil.setGone(pricePanelBinding8.actionTwo, false);
                                        PricePanelBinding pricePanelBinding9 = this.binding;
                                        if (pricePanelBinding9 != null) {
                                            ViewUtil.setGone(pricePanelBinding9.bannerLayout, false);
                                            PricePanelBinding pricePanelBinding10 = this.binding;
                                            if (pricePanelBinding10 != null) {
                                                HorizontalScrollView horizontalScrollView = pricePanelBinding10.tabScroll;
                                                // Posted like in bindProducts so it runs after
                                                // layout.
                                                horizontalScrollView.post(new ScrollRunnable(11, this));
                                                Object obj = AppSettings.lazyInstance;
                                                // Passes this activity with the event name that
                                                // onEvent handles.
                                                G_2.I().a("Subscribe.SubscriptionInfo_Changed_with_sync_finished", this);
                                                return;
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
        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is the back key: if the overlay is showing, it is dismissed and the event is
        // consumed.
        if (i == 4) {
            ProfileBinding profileBinding = this.overlay;
            if (profileBinding != null && profileBinding.isShowing()) {
                ProfileBinding profileBinding2 = this.overlay;
                if (profileBinding2 != null) {
                    profileBinding2.dismiss();
                }
                return true;
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final void onResume() {
        onResumeInternal();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Object obj = ServerConfig.lazyInstance;
        // Each flag is on only when its config value, or its default when the value is missing,
        // equals 1.
        Integer num = (Integer) android.support.v4.media.session.a_2.z().values.get("Android_WxMember_Show_PriceButtons_MoreThan1Year_is_ON");
        boolean z = false;
        this.showMoreThanOneYear = (num != null ? num.intValue() : ConfigFlag.Android_WxMember_Show_PriceButtons_MoreThan1Year_is_ON.getDefaultValue()) == 1;
        Integer num2 = (Integer) android.support.v4.media.session.a_2.z().values.get("Android_Member_Show_2YearPriceButton_is_ON");
        this.show2Year = (num2 != null ? num2.intValue() : ConfigFlag.Android_Member_Show_2YearPriceButton_is_ON.getDefaultValue()) == 1;
        Integer num3 = (Integer) android.support.v4.media.session.a_2.z().values.get("Android_Member_Show_3YearPriceButton_is_ON");
        this.show3Year = (num3 != null ? num3.intValue() : ConfigFlag.Android_Member_Show_3YearPriceButton_is_ON.getDefaultValue()) == 1;
        Integer num4 = (Integer) android.support.v4.media.session.a_2.z().values.get("Android_Member_Show_5YearPriceButton_is_ON");
        if ((num4 != null ? num4.intValue() : ConfigFlag.Android_Member_Show_5YearPriceButton_is_ON.getDefaultValue()) == 1) {
            z = true;
        }
        this.show5Year = z;
        // Filtering must follow the flag updates above, since filterProducts reads all four flags.
        this.filteredProducts = filterProducts(this.allProducts);
        // The network check only shows a message; loading continues anyway.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastHelper.showMessage("Network is not available!");
        }
        List list = this.filteredProducts;
        // An empty result means products still need loading: a cached catalog list is handed to
        // the dispatcher at once, otherwise a request is made.
        if ((list != null ? list.size() : 0) == 0) {
            Object catalogHolder = ProductCatalog.lazyHolder;
            ProductCatalog catalog = G_2.K();
            ResultCallbackDispatcher resultCallbackDispatcher = new ResultCallbackDispatcher(7, this);
            catalog.getClass();
            List list2 = catalog.products;
            // The cached path calls the dispatcher synchronously with TRUE, no error and the
            // cached list.
            if (list2 != null) {
                resultCallbackDispatcher.invoke(Boolean.TRUE, null, list2);
            } else {
                // Without a cached list, the response reaches the same dispatcher through a
                // ProductListCallback that also receives the catalog.
                ProductListCallback productListCallback = new ProductListCallback(resultCallbackDispatcher, 1, catalog);
                com.bumptech.glide.d_2.k("https://api.example/app/product", HttpMethod.Get, null, new ResponseCallback(0, productListCallback));
            }
        } else {
            this.filteredProducts = filterProducts(this.allProducts);
            bindProducts();
        }
        // The subtitle is refreshed on every start whatever happened to the products.
        refreshUserInfo();
        // If products are still loading, findDefaultButton falls back to the third button because
        // the list is empty.
        if (this.selectedView == null || !hasValidSelection()) {
            selectButton(findDefaultButton());
        }
        Object obj2 = SubscriptionInfoRefresher.lazyInstance;
        // Sync is enabled at the end of onStart, after the screen state has been set up.
        CapturingMemoryCache.getInstance().setSyncEnabled(true);
    }
}
