/*
 * Groups a linear root layout with a button and a swipe-enabled recycler list, and returns the
 * layout as the binding's root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class SwipeButtonBinding implements ViewBinding {
    public final LinearLayout layout;
    public final Button button;
    /** 表示滑动列表的控件 */
    public final SwipeRecyclerView swipeList;

    /**
     * Assigns the three widgets as passed; no inflation happens here.
     */
    public SwipeButtonBinding(LinearLayout rootView, Button btn, SwipeRecyclerView list) {
    	layout = rootView;
    	button = btn;
    	swipeList = list;
    }

    @Override
    public final View getRoot() {
        return layout;
    }

}
