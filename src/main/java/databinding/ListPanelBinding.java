/*
 * Keeps a linear root layout and the list view it contains, and returns the layout as the
 * view-binding root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

/**列表面板布局类*/
public final class ListPanelBinding implements ViewBinding {
    public final LinearLayout layout;
    /** 表示列表的控件 */
    public final ListView listView;

    /**
     * Only assigns the two references; neither argument is checked for null.
     */
    public ListPanelBinding(LinearLayout rootView, ListView list) {
    	layout = rootView;
    	listView = list;
    }
    
    @Override
    public final View getRoot() {
        return layout;
    }
}
