/*
 * Pairs a linear root layout with a swipe-enabled recycler list and a layout type code; every type
 * value maps to the same root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**滑动列表页面类*/
public final class SwipeListBinding implements ViewBinding {
	/** 决定根视图的布局类型 */
	public final int type;
	public final LinearLayout layout;
	/** 表示滑动列表的控件 */
	public final SwipeRecyclerView swipeList;

	public SwipeListBinding(LinearLayout rootView, SwipeRecyclerView swipeRecyclerView, int type) {
		this.type=type;
		this.layout=rootView;
		this.swipeList=swipeRecyclerView;
	}

	@Override
	public final View getRoot() {
		// Cases 0 to 3 and the default all return layout, so a type of 7 or -1 gives the same
		// result as 0.
		switch (type) {
			case 0:
				return layout;
			case 1:
				return layout;
			case 2:
				return layout;
			case 3:
				return layout;
			default:
				return layout;
		}
	}

}
