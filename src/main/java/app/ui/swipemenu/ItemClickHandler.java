/*
 * Narrows the library's item-click listener to this package's own type.
 */
package app.ui.swipemenu;

import android.view.View;

public interface ItemClickHandler extends com.yanzhenjie.recyclerview.OnItemClickListener {
    @Override
    void onItemClick(View view, int position);
}
