/*
 * Wraps a linear root layout and its list view together with a type code, and hands back that
 * layout as root for every type.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding implements ViewBinding {
	/** 决定根视图的布局类型 */
	public final int type;
	public final LinearLayout layout;
	/** 表示列表的控件 */
	public final ListView listView;

	public ListLayoutBinding(LinearLayout layout, ListView listView, int type) {
		this.type = type;
		this.layout = layout;
		this.listView = listView;
	}

	@Override
	public final View getRoot() {
		// Each case returns the same layout, so the stored type has no effect on the root returned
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
