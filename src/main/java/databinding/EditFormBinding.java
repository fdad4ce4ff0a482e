/*
 * Holds the widgets of a form layout under a linear root: an icon button, a title, two buttons and
 * four text inputs. getRoot returns that root. The constructor only stores references, so callers
 * supply widgets that are already found in an inflated layout.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ou.android.customui.button.IconTextButton;

public final class EditFormBinding implements ViewBinding {
	public final LinearLayout layout;
	/** 表示设置图标的控件 */
	public final IconTextButton iconButton;
	/** 表示标题的控件 */
	public final TextView titleView;
	/** 表示关闭界面的按钮 */
	public final Button leftButton;
	/** 表示确定操作的按钮 */
	public final Button rightButton;
	/** 表示设置用户名的控件 */
	public final EditText nameInput;
	/** 表示设置电子邮箱的控件 */
	public final EditText emailInput;
	/** 表示设置密码的控件 */
	public final EditText passwordInput;
	/** 表示设置验证码的控件 */
	public final EditText codeInput;
	
	/**
	 * The four EditText arguments map by position: edit1 to nameInput, edit2 to emailInput, edit3
	 * to passwordInput and edit4 to codeInput.
	 */
	public EditFormBinding(LinearLayout root, IconTextButton btn, TextView titleView, 
			Button leftBtn, Button rightBtn, EditText edit1, EditText edit2, EditText edit3, EditText edit4) {
		this.layout=root;
		this.iconButton=btn;
		this.titleView=titleView;
		this.leftButton=leftBtn;
		this.rightButton=rightBtn;
		this.nameInput=edit1;
		this.emailInput=edit2;
		this.passwordInput=edit3;
		this.codeInput=edit4;
	}

	@Override
	public final View getRoot() {
		return layout;
	}
}
