/*
 * Holds a panel's root and nine child views in loosely typed fields, which two constructors fill
 * from different layouts. The first takes an explicit type. The second fixes type to 1 and stores
 * buttons, a relative layout, an image and a list in fields whose names differ from those widgets.
 * getRoot casts the root according to type.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ScrollPanelBinding implements ViewBinding {
	/** 决定根视图的布局类型 */
	public final int type;
	/** 根布局 */
	public final ViewGroup scrollView;
	public final Object textView;
	public final View layoutButton;
	public final View aboutListView;
	public final View servicesListView;
	public final View myListView;
	public final View shareLayout;
	public final View fifthListText;
	public final View webAddress;
	public final TextView description;

	public ScrollPanelBinding(ViewGroup root, Object text, View layoutBtn, 
			View listView1, View listView2, View listView3, 
			View shareLayout, View txtView, View addressTxt, TextView descTxt, int type) {
		this.type=type;
		scrollView=root;
		textView=text;
		layoutButton=layoutBtn;
		aboutListView=listView1;
		servicesListView=listView2;
		myListView=listView3;
		this.shareLayout=shareLayout;
		fifthListText=txtView;
		webAddress=addressTxt;
		description=descTxt;
	}

	@Override
	public final View getRoot() {
		// The root is stored as a ViewGroup. Type 0 requires a ScrollView and any other type a
		// LinearLayout, otherwise the cast throws ClassCastException.
		switch (type) {
			case 0:
				return (ScrollView) scrollView;
			case 1:
				return (LinearLayout) scrollView;
			default:
				return (LinearLayout) scrollView;
		}
	}

	public ScrollPanelBinding(LinearLayout layout, Button button, Button button1, Button button2,
			RelativeLayout relativeLayout, ImageView imageView, ListView listView, TextView text,
			TextView text1, TextView text2) {
		// With type 1, getRoot casts the stored LinearLayout back to LinearLayout, which matches
		// what this constructor receives.
		type=1;
		scrollView=layout;
		textView=button;
		layoutButton=button1;
		aboutListView=button2;
		servicesListView=relativeLayout;
		myListView=imageView;
		shareLayout=listView;
		description=text;
		fifthListText=text1;
		webAddress=text2;
	}
}
