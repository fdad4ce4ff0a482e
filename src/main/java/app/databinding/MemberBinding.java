package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the membership (Play subscription) screen: buy, back, manage-purchase, the
 * three price buttons, privacy, terms, and the membership date text. The price buttons are also
 * kept as listView, badgeView and iconView, the names the screen's button list reads them by.
 */
public final class MemberBinding implements ViewBinding {
    public final ScrollView root;
    public final Object purchaseButton;
    public final Object backButton;
    public final Object restoreButton;
    public final Object member1Button;
    public final Object member2Button;
    public final Object member3Button;
    public final Object privacyButton;
    public final Object termsButton;
    public final TextView statusText;
    public final Object listView;
    public final Object badgeView;
    public final Object iconView;
    /** Layout kind; 0 is the ScrollView root of this screen. */
    public final int type;

    public MemberBinding(ScrollView root, Button buy, Button back, Button managePurchase, Button price1,
            Button price2, Button price3, Button privacy, Button terms, TextView memberDate, int type) {
        this.root = root;
        this.purchaseButton = buy;
        this.backButton = back;
        this.restoreButton = managePurchase;
        this.member1Button = price1;
        this.member2Button = price2;
        this.member3Button = price3;
        this.privacyButton = privacy;
        this.termsButton = terms;
        this.statusText = memberDate;
        this.listView = price1;
        this.badgeView = price2;
        this.iconView = price3;
        this.type = type;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
