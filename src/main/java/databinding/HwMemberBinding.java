/*
 * Holds the views of the Huawei membership screen, some of them under two field names. The
 * constructor fills each alias from the same argument as the field it shadows, so both names of a
 * view refer to one object, and a listener or state set through either name affects that one view.
 * getRoot hands back the scroll view at the top of the layout.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ou.android.customui.button.IconTextButton;
import com.ou.speedword.root.setting.member.PriceButtonView;

/**
 * View binding of the Huawei membership screen (layout activity_hw_member). The agreement check
 * button (btnAgree) is also reachable as agreementCheck, and the tip panel that holds it (tipPanel)
 * as agreementLayout, the names the click listener uses; the price buttons also as priceOne to
 * priceSeven.
 */
public final class HwMemberBinding implements ViewBinding {
    /**
     * The outermost view of the layout, returned by getRoot.
     */
    public final ScrollView root;
    /** btnAgree: the agreement check button. */
    public final IconTextButton backButton;
    /**
     * Not a constructor argument: it is set from backButton, so it is that same agreement check
     * button under the name the click listener uses.
     */
    public final IconTextButton agreementCheck;
    /** btnBuy */
    public final Button confirmButton;
    /** btnCancel */
    public final Button restoreButton;
    /** btnManagePurchase */
    public final Button manageButton;
    /** btnPrice1 to btnPrice3: the subscriptions. */
    public final PriceButtonView monthPriceButton;
    public final PriceButtonView quarterPriceButton;
    public final PriceButtonView yearPriceButton;
    /** btnPrice4 to btnPrice7: the consumables. */
    public final PriceButtonView consumablePriceButton1;
    public final PriceButtonView consumablePriceButton2;
    public final PriceButtonView consumablePriceButton3;
    public final PriceButtonView consumablePriceButton4;
    /** The same seven price buttons in tag order, under the names ActivityAction uses. */
    public final PriceButtonView priceOne;
    /**
     * These are aliases too, set from quarterPriceButton, yearPriceButton and the four consumable
     * buttons; for example, priceFour is consumablePriceButton1 (btnPrice4).
     */
    public final PriceButtonView priceTwo;
    public final PriceButtonView priceThree;
    public final PriceButtonView priceFour;
    public final PriceButtonView priceFive;
    public final PriceButtonView priceSix;
    public final PriceButtonView priceSeven;
    /** btnPrivacy */
    public final Button helpButton;
    /** btnRestore */
    public final Button infoButton;
    /** btnTerms */
    public final Button privacyButton;
    /** otherPanel */
    public final RelativeLayout subscriptionGroup;
    /** otherPanel2 */
    public final LinearLayout yearlyGroup;
    /** panelPriceButton */
    public final LinearLayout priceListLayout;
    /** priceScrollView */
    public final HorizontalScrollView priceScroll;
    /** tipPanel: holds the agreement row. */
    public final RelativeLayout consumableGroup;
    /**
     * Set from consumableGroup, so it is the same tipPanel layout that holds the agreement row.
     */
    public final RelativeLayout agreementLayout;
    /** tvAgree */
    public final TextView optionTextView;
    /** tvInfo */
    public final TextView titleText;
    /** tvMemberDate */
    public final TextView headerText;
    /** tvTip */
    public final TextView priceDetailText;

    /**
     * Takes one argument per distinct view, 24 in all; the nine aliases (agreementCheck,
     * agreementLayout and priceOne to priceSeven) have no argument of their own.
     */
    public HwMemberBinding(ScrollView root, IconTextButton backButton, Button confirmButton, Button restoreButton,
            Button manageButton, PriceButtonView monthPriceButton, PriceButtonView quarterPriceButton,
            PriceButtonView yearPriceButton, PriceButtonView consumablePriceButton1,
            PriceButtonView consumablePriceButton2, PriceButtonView consumablePriceButton3,
            PriceButtonView consumablePriceButton4, Button helpButton, Button infoButton, Button privacyButton,
            RelativeLayout subscriptionGroup, LinearLayout yearlyGroup, LinearLayout priceListLayout,
            HorizontalScrollView priceScroll, RelativeLayout consumableGroup, TextView optionTextView,
            TextView titleText, TextView headerText, TextView priceDetailText) {
        this.root = root;
        this.backButton = backButton;
        // Assigned from the same argument as backButton; changing only one of these two lines
        // would leave the two names pointing at different views.
        this.agreementCheck = backButton;
        this.confirmButton = confirmButton;
        this.restoreButton = restoreButton;
        this.manageButton = manageButton;
        this.monthPriceButton = monthPriceButton;
        this.quarterPriceButton = quarterPriceButton;
        this.yearPriceButton = yearPriceButton;
        this.consumablePriceButton1 = consumablePriceButton1;
        this.consumablePriceButton2 = consumablePriceButton2;
        this.consumablePriceButton3 = consumablePriceButton3;
        this.consumablePriceButton4 = consumablePriceButton4;
        // Maps by position: priceOne is the month button, priceTwo the quarter button, priceThree
        // the year button, and priceFour to priceSeven the consumables 1 to 4.
        this.priceOne = monthPriceButton;
        this.priceTwo = quarterPriceButton;
        this.priceThree = yearPriceButton;
        this.priceFour = consumablePriceButton1;
        this.priceFive = consumablePriceButton2;
        this.priceSix = consumablePriceButton3;
        this.priceSeven = consumablePriceButton4;
        this.helpButton = helpButton;
        this.infoButton = infoButton;
        this.privacyButton = privacyButton;
        this.subscriptionGroup = subscriptionGroup;
        this.yearlyGroup = yearlyGroup;
        this.priceListLayout = priceListLayout;
        this.priceScroll = priceScroll;
        this.consumableGroup = consumableGroup;
        // Same object as consumableGroup, under the name the click listener uses.
        this.agreementLayout = consumableGroup;
        this.optionTextView = optionTextView;
        this.titleText = titleText;
        this.headerText = headerText;
        this.priceDetailText = priceDetailText;
    }

    @Override
    public final View getRoot() {
        // The ScrollView passed in as root, not one of the aliased views.
        return root;
    }
}
