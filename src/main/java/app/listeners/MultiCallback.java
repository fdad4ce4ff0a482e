/*
 * Runs one of nine behaviours for a two-argument callback, chosen by kind, with target cast to
 * whatever that behaviour works on. Kinds 0, 1, 4, 5 and 6 take a (success flag, error message)
 * pair and answer with toasts, navigation or re-enabled controls on the matching screen. Kind 2
 * turns a Play Billing product-details response into PlaySubscriptionProduct entries and hands
 * them to PlaySubscriber. Kind 3 passes a picked reminder time on as hour and minute. Kind 7 and
 * any other kind search a CharSequence for the next delimiter from a start index and return
 * Pair(index, delimiter length) or null; kinds 0 to 6 return UnitValue.INSTANCE.
 */
package app.listeners;

import android.util.Log;
import android.widget.Button;

import billing.BillingLifecycle;
import billing.PlaySubscriptionProduct;
import playbilling.PlaySubscriber;

import app.util.collect.CollectionUtils;
import app.util.collect.EmptyList;
import app.util.collect.MutableCollectionsKt;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.ou.speedword.R;
import com.ou.speedword.models.managers.subscription.SubscriptionInfoRefresher;
import com.ou.speedword.root.login.sub.ResetPwdFragment;
import com.ou.speedword.root.login.sub.SignUpFragment;
import com.ou.speedword.root.mybook.shared.ShareActivity;
import com.ou.speedword.root.setting.advice.AdviceActivity;
import com.ou.speedword.root.setting.member.WxMemberActivity;

import app.text.detect.Analytics;
import app.text.detect.ToastHelper;

import core.Pair;
import app.core.UnitValue;

import com.afollestad.materialdialogs.MaterialDialog;

import functions.BiFunction;

import intrinsics.KotlinIntrinsics;

import app.navigation.NavigationFragment;

import ranges.IntProgression;
import ranges.IntRange;

import app.remind.RemindTimeChangeHandler;

import app.managers.SubscriptionSession;

import kotlin.text.StringsKt;
import strings.StringUtils;

import kotlin.text.CharsKt;

import metadata.MetadataBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Two-argument callback whose behaviour is selected by {@code kind}; {@code target} is the object it works on.
 */
public final class MultiCallback implements BiFunction {

    /**
     * Picks the branch in invoke: 0 to 7 each have their own case, and every other value takes the
     * char-delimiter search, so an unexpected kind is treated as that search rather than rejected.
     */
    public final int kind;

    /**
     * Cast per kind: ResetPwdFragment for 0, SignUpFragment for 1, BillingLifecycle for 2,
     * RemindTimeChangeHandler for 3, ShareActivity for 4, AdviceActivity for 6's neighbour 5,
     * WxMemberActivity for 6, a List of String delimiters for 7 and a char[] for any other kind; a
     * mismatched pair throws ClassCastException when invoked.
     */
    public final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object _argument1, Object _argument2) {
        // Put in place of a null error message in kinds 0, 1 and 5, so those toasts never end in
        // the word null.
        String msg = "";
        // Scan start for kind 7's multi-delimiter search; it stays 0 when the caller passes a
        // negative start index, which clamps that index to 0.
        int startingIndex = 0;
        // Set only by kind 7 and the default search on a match, so those kinds return null when no
        // delimiter is found.
        Pair result = null;
        kotlin.Unit kotlinUnit = UnitValue.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    // The arguments are (success flag, error message or null); unboxing a null
                    // flag would throw NullPointerException.
                    boolean success = (Boolean) _argument1;
                    String errMsg = (String) _argument2;
                    com.bumptech.glide.d_2.v();
                    ResetPwdFragment fragment = (ResetPwdFragment) target;
                    // Success pops back and confirms; failure keeps the screen and shows
                    // fail_reset_pwd, a colon and the error.
                    if (success) {
                        NavigationFragment.popBack(fragment, 2);
                        ToastHelper.showMessageRes(R.string.reset_successs);
                    } else {
                        if (errMsg == null) {
                            errMsg = msg;
                        }
                        StringBuilder builder = new StringBuilder();
                        builder.append(fragment.getString(R.string.fail_reset_pwd));
                        builder.append(": ");
                        builder.append(errMsg);
                        ToastHelper.showMessage(builder.toString());
                    }
                    return kotlinUnit;
                }
            case 1:
                {
                    boolean success = (Boolean) _argument1;
                    String errMsg = (String) _argument2;
                    com.bumptech.glide.d_2.v();
                    SignUpFragment fragment = (SignUpFragment) target;
                    // Unlike kind 0, the toast comes before popping back, and failure calls
                    // enableSignUp so the button SignUpClickListener disabled can be used for
                    // another try.
                    if (success) {
                        ToastHelper.showMessageRes(R.string.signup_success_message);
                        NavigationFragment.popBack(fragment, 3);
                    } else {
                        if (errMsg == null) {
                            errMsg = msg;
                        }
                        StringBuilder builder = new StringBuilder();
                        builder.append(fragment.getString(R.string.signup_fail_message));
                        builder.append(": ");
                        builder.append(errMsg);
                        ToastHelper.showMessage(builder.toString());
                        fragment.enableSignUp();
                    }
                    return kotlinUnit;
                }
            case 2:
                {
                    BillingResult billingResult = (BillingResult) _argument1;
                    List productDetailsList = (List) _argument2;
                    KotlinIntrinsics.checkParameterNotNull(billingResult, "billingResult");
                    KotlinIntrinsics.checkParameterNotNull(productDetailsList, "productDetailsList");
                    // Response code 0 is the Play Billing OK code; any other code skips the whole
                    // build, so setProducts is not called and PlaySubscriber keeps what it had.
                    int responseCode = billingResult.getResponseCode();
                    BillingLifecycle lifecycle = (BillingLifecycle) target;
                    if (responseCode != 0) {
                        lifecycle.getClass();
                    } else {
                        ArrayList products = new ArrayList<>();
                        for (ProductDetails productDetails : (Iterable<ProductDetails>) productDetailsList) {
                            lifecycle.getClass();
                            Object offers = productDetails.getSubscriptionOfferDetails();
                            // A product whose subscription offer list is null is walked as an
                            // empty list and adds no entries.
                            if (offers == null) {
                                offers = EmptyList.INSTANCE;
                            }
                            ArrayList offerProducts = new ArrayList<>();
                            for (ProductDetails.SubscriptionOfferDetails offer
                                    : (Iterable<ProductDetails.SubscriptionOfferDetails>) offers) {
                                List phases = offer.getPricingPhases().getPricingPhaseList();
                                KotlinIntrinsics.checkExpressionNotNull(phases, "getPricingPhaseList(...)");
                                // Search backwards for the infinitely recurring phase
                                ListIterator iterator = phases.listIterator(phases.size());
                                Object found;
                                do {
                                    if (!iterator.hasPrevious()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.previous();
                                } while (((ProductDetails.PricingPhase) found).getRecurrenceMode() != 1);
                                // With no phase in recurrence mode 1, the last phase is used
                                // instead: in [p1, p2] with neither in mode 1, p2 is chosen; an
                                // empty phase list leaves finalPhase null.
                                ProductDetails.PricingPhase finalPhase = (ProductDetails.PricingPhase) found;
                                if (finalPhase == null) {
                                    finalPhase = (ProductDetails.PricingPhase) CollectionUtils.lastOrNull(phases);
                                }
                                String productId = productDetails.getProductId();
                                PlaySubscriptionProduct product;
                                // An offer with no pricing phase is logged and skipped, and the
                                // loop goes on to the remaining offers.
                                if (finalPhase == null) {
                                    Log.e("BillingLifecycle", "createSubscriptionProducts: no pricing phase for " + productId);
                                    product = null;
                                } else {
                                    KotlinIntrinsics.checkExpressionNotNull(productId, "getProductId(...)");
                                    String basePlanId = offer.getBasePlanId();
                                    KotlinIntrinsics.checkExpressionNotNull(basePlanId, "getBasePlanId(...)");
                                    String formattedPrice = finalPhase.getFormattedPrice();
                                    KotlinIntrinsics.checkExpressionNotNull(formattedPrice, "getFormattedPrice(...)");
                                    String priceCurrencyCode = finalPhase.getPriceCurrencyCode();
                                    KotlinIntrinsics.checkExpressionNotNull(priceCurrencyCode, "getPriceCurrencyCode(...)");
                                    String billingPeriod = finalPhase.getBillingPeriod();
                                    KotlinIntrinsics.checkExpressionNotNull(billingPeriod, "getBillingPeriod(...)");
                                    // Unlike the other fields, offerId is not null-checked, so a
                                    // null offer id is passed as is into PlaySubscriptionProduct.
                                    String offerId = offer.getOfferId();
                                    // Price in micro-units of the currency, so a price of 4.99
                                    // arrives as 4990000.
                                    long priceAmountMicros = finalPhase.getPriceAmountMicros();
                                    product = new PlaySubscriptionProduct(productId, basePlanId, offerId, formattedPrice, priceAmountMicros, priceCurrencyCode, billingPeriod);
                                }
                                if (product != null) {
                                    offerProducts.add(product);
                                }
                            }
                            MutableCollectionsKt.addAll(offerProducts, products);
                        }
                        // Reached once per successful response, after every product and offer has
                        // been walked.
                        PlaySubscriber.get().setProducts(products);
                    }
                    return kotlinUnit;
                }
            case 3:
                {
                    MaterialDialog dialog = (MaterialDialog) _argument1;
                    Calendar time = (Calendar) _argument2;
                    KotlinIntrinsics.checkParameterNotNull(dialog, "dialog");
                    KotlinIntrinsics.checkParameterNotNull(time, "time");
                    // Calendar field 11 is HOUR_OF_DAY (0 to 23) and 12 is MINUTE, so a pick of
                    // 9:30 PM reaches the handler as (21, 30).
                    int hour = time.get(11);
                    int min = time.get(12);
                    RemindTimeChangeHandler handler = (RemindTimeChangeHandler) target;
                    handler.invoke(Integer.valueOf(hour), Integer.valueOf(min));
                    return kotlinUnit;
                }
            case 4:
                {
                    boolean success = (Boolean) _argument1;
                    String errMsg = (String) _argument2;
                    int fetchType = ShareActivity.DEFAULT_PAGE;
                    com.bumptech.glide.d_2.v();
                    ShareActivity activity = (ShareActivity) target;
                    // Success shows del_book_success and lets the activity react through
                    // onDeleteSuccess; failure only shows a toast.
                    if (success) {
                        ToastHelper.showMessage(activity.getString(R.string.del_book_success));
                        activity.onDeleteSuccess();
                    } else {
                        if (errMsg == null) {
                            // With no server message, the localized del_book_fail text is shown by
                            // itself, not as a prefix plus colon as in kinds 0, 1 and 5.
                            errMsg = activity.getString(R.string.del_book_fail);
                            KotlinIntrinsics.checkExpressionNotNull(errMsg, "getString(...)");
                        }
                        ToastHelper.showMessage(errMsg);
                    }
                    return kotlinUnit;
                }
            case 5:
                {
                    boolean success = (Boolean) _argument1;
                    String errMsg = (String) _argument2;
                    int fetchType = AdviceActivity.DEFAULT_PAGE;
                    AdviceActivity activity = (AdviceActivity) target;
                    if (success) {
                        ToastHelper.showMessageRes(R.string.submit_advice_success);
                        MetadataBuilder metadataBuilder = activity.binding;
                        // A binding that was never set throws through throwUninitialized with the
                        // name binding, not a bare NullPointerException.
                        if (metadataBuilder == null) {
                            KotlinIntrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        ((Button) metadataBuilder.submitButton).setEnabled(true);
                        // submitButton is enabled before onSubmitSuccess runs.
                        activity.onSubmitSuccess();
                    } else {
                        if (errMsg == null) {
                            errMsg = msg;
                        }
                        // The failure text is submit_advice_fail, a colon and the error message.
                        String str = activity.getString(R.string.submit_advice_fail) + ": " + errMsg;
                        ToastHelper.showMessage(str);
                    }
                    return kotlinUnit;
                }
            case 6:
                {
                    boolean success = (Boolean) _argument1;
                    String errMsg = (String) _argument2;
                    int fetchType = WxMemberActivity.PAGE;
                    com.bumptech.glide.d_2.v();
                    // Success also asks the SubscriptionSession refresher for an async refresh
                    // with true and logs memberPurchaseSucceed; failure shows buy_fail, " : " and
                    // errMsg as passed.
                    if (success) {
                        ToastHelper.showMessageRes(R.string.buy_success);
                        Object companion = SubscriptionInfoRefresher.lazyInstance;
                        SubscriptionSession.getRefresher().refreshAsync(true);
                        Analytics.logEvent("memberPurchaseSucceed");
                    } else {
                        StringBuilder builder = new StringBuilder();
                        builder.append(((WxMemberActivity) target).getString(R.string.buy_fail));
                        builder.append(" : ");
                        builder.append(errMsg);
                        ToastHelper.showMessage(builder.toString());
                    }
                    return kotlinUnit;
                }
            case 7:
                {
                    // Finds the next delimiter string at or after the start index
                    CharSequence text = (CharSequence) _argument1;
                    // The arguments are (text, start index); the result is Pair(match index,
                    // delimiter length), or null when nothing matches.
                    int startIndex = (Integer) _argument2;
                    KotlinIntrinsics.checkParameterNotNull(text, "$this$DelimitedRangesSequence");
                    Collection delimitersList = (Collection) (List) target;
                    Pair match;
                    search: {
                        // With exactly one delimiter, one indexOf call replaces the
                        // position-by-position scan; since size is already 1, the list and
                        // iterator checks below reach their single-element path.
                        if (delimitersList.size() == 1) {
                            Iterable delimiters = (Iterable) delimitersList;
                            Object single;
                            if (delimiters instanceof List) {
                                List list = (List) delimiters;
                                switch (list.size()) {
                                    case 0:
                                        throw new NoSuchElementException("List is empty.");
                                    case 1:
                                        single = list.get(0);
                                        break;
                                    default:
                                        throw new IllegalArgumentException("List has more than one element.");
                                }
                            } else {
                                Iterator iterator = delimiters.iterator();
                                if (!iterator.hasNext()) {
                                    throw new NoSuchElementException("Collection is empty.");
                                }
                                single = iterator.next();
                                if (iterator.hasNext()) {
                                    throw new IllegalArgumentException("Collection has more than one element.");
                                }
                            }
                            String delimiter = (String) single;
                            // Here the start index is passed as given, not clamped to 0 as in the
                            // multi-delimiter path.
                            int index = StringUtils.indexOf(text, delimiter, startIndex, 4);
                            if (index >= 0) {
                                Integer position = index;
                                match = new Pair(position, delimiter);
                            } else {
                                match = null;
                            }
                        } else {
                            Object companion = IntRange.Companion;
                            if (startIndex >= 0) {
                                startingIndex = startIndex;
                            }
                            int length = text.length();
                            // Positions from startingIndex through indices.last are tried
                            // inclusive; a start past last gives null without any comparison.
                            IntProgression indices = new IntRange(startingIndex, length, 1);
                            boolean isString = text instanceof String;
                            int last = indices.last;
                            // String text uses Kotlin's regionMatches and other CharSequences use
                            // StringUtils.regionMatchesImpl; both get false as the last argument,
                            // which for the String path is ignoreCase, so matching there is
                            // case-sensitive.
                            if (isString) {
                                if (startingIndex <= last) {
                                    while (true) {
                                        Iterator iterator = ((Iterable) delimitersList).iterator();
                                        Object found;
                                        String candidate;
                                        String source;
                                        do {
                                            if (!iterator.hasNext()) {
                                                found = null;
                                                break;
                                            }
                                            found = iterator.next();
                                            candidate = (String) found;
                                            source = (String) text;
                                        } while (!StringsKt.regionMatches(candidate, 0, source, startingIndex, candidate.length(), false));
                                        String matchedDelimiter = (String) found;
                                        if (matchedDelimiter != null) {
                                            Integer position = startingIndex;
                                            match = new Pair(position, matchedDelimiter);
                                            break search;
                                        }
                                        // The loop ends after testing last, without moving
                                        // startingIndex past the range.
                                        if (startingIndex == last) {
                                            break;
                                        }
                                        startingIndex++;
                                    }
                                    match = null;
                                } else {
                                    match = null;
                                }
                            } else if (startingIndex <= last) {
                                while (true) {
                                    Iterator iterator = ((Iterable) delimitersList).iterator();
                                    Object found;
                                    String candidate;
                                    do {
                                        if (!iterator.hasNext()) {
                                            found = null;
                                            break;
                                        }
                                        found = iterator.next();
                                        candidate = (String) found;
                                    } while (!StringUtils.regionMatchesImpl(candidate, 0, text, startingIndex, candidate.length(), false));
                                    String matchedDelimiter = (String) found;
                                    if (matchedDelimiter != null) {
                                        Integer position = startingIndex;
                                        match = new Pair(position, matchedDelimiter);
                                        break search;
                                    }
                                    if (startingIndex == last) {
                                        break;
                                    }
                                    startingIndex++;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        }
                    }
                    // The matched delimiter is turned into its length: for "a,b" with [",", ";"]
                    // from 0, the match Pair(1, ",") becomes Pair(1, 1).
                    if (match != null) {
                        Integer nextDelimiterLength = ((String) match.second).length();
                        Object first = match.first;
                        result = new Pair(first, nextDelimiterLength);
                    }
                    return result;
                }
            default:
                {
                    // Finds the next delimiter character at or after the start index
                    CharSequence text = (CharSequence) _argument1;
                    int startIndex = (Integer) _argument2;
                    KotlinIntrinsics.checkParameterNotNull(text, "$this$DelimitedRangesSequence");
                    char[] chars = (char[]) target;
                    KotlinIntrinsics.checkParameterNotNull(text, "<this>");
                    search: {
                        // Fast path for one char in a String: String.indexOf returns -1 when the
                        // char is absent and treats a negative start as 0.
                        if (chars.length == 1 && text instanceof String) {
                            int length = chars.length;
                            if (length == 0) {
                                throw new NoSuchElementException("Array is empty.");
                            }
                            if (length != 1) {
                                throw new IllegalArgumentException("Array has more than one element.");
                            }
                            char single = chars[0];
                            startIndex = ((String) text).indexOf(single, startIndex);
                        } else {
                            // The general scan clamps a negative start to 0, then tests each
                            // position through StringUtils.lastIndex(text) inclusive.
                            if (startIndex < 0) {
                                startIndex = 0;
                            }
                            int lastIndex = StringUtils.lastIndex(text);
                            if (startIndex <= lastIndex) {
                                while (true) {
                                    char charAtIndex = text.charAt(startIndex);
                                    for (char c : chars) {
                                        // Each char is checked against every delimiter with
                                        // ignoreCase false, so matching is case-sensitive; on a
                                        // match the labelled break leaves startIndex at that
                                        // position.
                                        if (CharsKt.equals(c, charAtIndex, false)) {
                                            break search;
                                        }
                                    }
                                    if (startIndex == lastIndex) {
                                        break;
                                    }
                                    startIndex++;
                                }
                            }
                            // Reached only when the scan finds nothing or the start is already
                            // past lastIndex, and marks the no-match case.
                            startIndex = -1;
                        }
                    }
                    if (startIndex >= 0) {
                        Integer position = startIndex;
                        // A delimiter char always spans one position, so chars [' ', ','] on "a b"
                        // from 0 give Pair(1, 1).
                        Integer nextDelimiterLength = 1;
                        result = new Pair(position, nextDelimiterLength);
                    }
                    return result;
                }
        }
    }
}
