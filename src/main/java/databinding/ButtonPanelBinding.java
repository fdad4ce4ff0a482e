/*
 * Pairs a linear root layout with one button and a layout type code, and returns the same layout
 * as root whatever the code is.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**按钮面板布局类*/
public final class ButtonPanelBinding implements ViewBinding {
	/** 决定根视图的布局类型 */
	public final int type;
	public final LinearLayout layout;
	/** 表示面板中的按钮的控件 */
	public final Button button;
	
	public ButtonPanelBinding(LinearLayout list, Button btn, int type) {
		this.type=type;
		this.layout=list;
		this.button=btn;
	}
	
	@Override
	public final View getRoot() {
		// Types 0, 1 and any other value all return layout, so type has no effect on the result
		// here.
		switch (type) {
			case 0:
				return layout;
			case 1:
				return layout;
			default:
				return layout;
		}
	}

}
