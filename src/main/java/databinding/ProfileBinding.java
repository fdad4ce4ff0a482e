/*
 * Holds the widgets of a profile-style layout under a linear root: a language button, three plain
 * buttons, a circle graph, two icon-text buttons and five text views. The constructor only assigns
 * references in parameter order, and getRoot returns the linear layout.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ou.android.customui.CircleGraphView;
import com.ou.android.customui.button.IconTextButton;
import com.ou.speedword.root.main.language.button.LanguageButton;

public final class ProfileBinding implements ViewBinding {
	public final LinearLayout layout;
	/** 表示语言按钮的控件 */
	public final LanguageButton languageButton;
	public final Button firstButton;
	public final Button secondButton;
	public final Button thirdButton;
	/** 表示圆形图的控件 */
	public final CircleGraphView circleGraph;
	public final IconTextButton iconButtonA;
	public final IconTextButton iconButtonB;
	public final TextView titleView;
	public final TextView subtitleView;
	public final TextView detailView;
	public final TextView footerView;
	public final TextView priceView;

	/**
	 * Arguments map by position, for example textButton to languageButton and txt1 through txt5 to
	 * titleView through priceView. Swapping two arguments of the same type still compiles but
	 * binds the wrong widgets.
	 */
	public ProfileBinding(LinearLayout root, LanguageButton textButton, Button btn1, Button btn2, Button btn3,
			CircleGraphView circleGraph, IconTextButton btn4, IconTextButton btn5, TextView txt1,
			TextView txt2, TextView txt3, TextView txt4, TextView txt5) {
		this.layout = root;
		this.languageButton = textButton;
		this.firstButton = btn1;
		this.secondButton = btn2;
		this.thirdButton = btn3;
		this.circleGraph = circleGraph;
		this.iconButtonA = btn4;
		this.iconButtonB = btn5;
		this.titleView = txt1;
		this.subtitleView = txt2;
		this.detailView = txt3;
		this.footerView = txt4;
		this.priceView = txt5;
	}

	@Override
	public final View getRoot() {
		return layout;
	}
}
