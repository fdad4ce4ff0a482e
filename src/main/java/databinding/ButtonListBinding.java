/*
 * Groups an already built linear layout with the button and list view inside it, and reports that
 * layout as the binding's root view.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

public final class ButtonListBinding implements ViewBinding {
    public final LinearLayout layout;
    /** 表示按钮的控件 */
    public final Button button;
    /** 表示列表的控件 */
    public final ListView listView;

    /**
     * Only stores the three widgets as given; no view is inflated or looked up here.
     */
    public ButtonListBinding(LinearLayout rootView, Button btn, ListView list) {
    	layout = rootView;
    	button = btn;
    	listView = list;
    }

    @Override
    public final View getRoot() {
        return layout;
    }

}
