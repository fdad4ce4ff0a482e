/*
 * Collects the widgets of a price panel whose root is a scroll view. They are three buttons, six
 * price views, three action buttons, a footer layout, a horizontal tab scroller, a banner layout
 * and three text views. The constructor stores them in one fixed positional order, and getRoot
 * returns the scroll view. Nothing is inflated or looked up here; the caller supplies each widget
 * already built.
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

import com.ou.speedword.root.setting.member.PriceButtonView;

/**价格面板布局类*/
public final class PricePanelBinding implements ViewBinding {
	public final ScrollView scroll;
	public final Button buttonOne;
	public final Button buttonTwo;
	public final Button buttonThree;
	/** 表示价格部分的控件 */
	public final PriceButtonView priceOne;
	/** 表示价格部分的控件 */
	public final PriceButtonView priceTwo;
	/** 表示价格部分的控件 */
	public final PriceButtonView priceThree;
	/** 表示价格部分的控件 */
	public final PriceButtonView priceFour;
	/** 表示价格部分的控件 */
	public final PriceButtonView priceFive;
	/** 表示价格部分的控件 */
	public final PriceButtonView priceSix;
	public final Button actionOne;
	public final Button actionTwo;
	public final Button actionThree;
	public final LinearLayout footerLayout;
	public final HorizontalScrollView tabScroll;
	public final RelativeLayout bannerLayout;
	public final TextView titleView;
	public final TextView subtitleView;
	public final TextView noteView;
	
	/**
	 * Each parameter fills the field at the same position, whatever its name. For example, desc1
	 * becomes titleView and titleTxt becomes subtitleView, so callers must follow this order
	 * rather than the parameter names.
	 */
	public PricePanelBinding(ScrollView scroll, Button appbtn, Button oneBtn, 
			Button twoBtn, PriceButtonView appBtnPrice, PriceButtonView btnPrice, PriceButtonView appBtnPrice1,
			PriceButtonView btnPrice1, PriceButtonView appBtnPrice2, PriceButtonView btnPrice2,
			Button PurchaseBtn, Button btn1, Button btn2, LinearLayout btnLayout, 
			HorizontalScrollView scrollView, RelativeLayout relativeLayout,TextView desc1, 
			TextView titleTxt, TextView priceDesc) {
		this.scroll=scroll;
		this.buttonOne=appbtn;
		this.buttonTwo=oneBtn;
		this.buttonThree=twoBtn;
		this.priceOne=appBtnPrice;
		this.priceTwo=btnPrice;
		this.priceThree=appBtnPrice1;
		this.priceFour=btnPrice1;
		this.priceFive=appBtnPrice2;
		this.priceSix=btnPrice2;
		this.actionOne=PurchaseBtn;
		this.actionTwo=btn1;
		this.actionThree=btn2;
		this.footerLayout=btnLayout;
		this.tabScroll=scrollView;
		this.bannerLayout=relativeLayout;
		this.titleView=desc1;
		this.subtitleView=titleTxt;
		this.noteView=priceDesc;
	}

	@Override
	public final View getRoot() {
		return scroll;
	}
}
