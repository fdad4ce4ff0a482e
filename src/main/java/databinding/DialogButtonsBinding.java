/*
 * Bundles the widgets of a dialog-style layout under a linear root: two buttons and two text
 * views. It exposes that root for view binding, and it stores a type code that the root does not
 * depend on.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DialogButtonsBinding implements ViewBinding {
	/** 决定根视图的布局类型 */
	public final int type;
	public final LinearLayout layout;
	/** 表示确定按钮的控件 */
	public final Button positiveButton;
	/** 表示取消按钮的控件 */
	public final Button negativeButton;
	/** 表示标题的控件 */
	public final TextView titleView;
	/** 表示消息提示语句的控件 */
	public final TextView messageView;

	/**
	 * btn becomes positiveButton and btn1 becomes negativeButton, so the argument order decides
	 * which button is which.
	 */
	public DialogButtonsBinding(LinearLayout rootView, Button btn, Button btn1, TextView titleView, TextView messageView, int type) {
		this.type=type;
		this.layout=rootView;
		this.positiveButton=btn;
		this.negativeButton=btn1;
		this.titleView=titleView;
		this.messageView=messageView;
	}

	@Override
	public final View getRoot() {
		switch (type) {
			case 0:
				return layout;
			default:
				return layout;
		}
	}

}
