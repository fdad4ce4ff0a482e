package app.ui.swipemenu;

import android.view.View;

public interface ItemClickHandler {
    /**
     * Receives the clicked view along with the position the caller supplies.
     */
    void onItemClick(View view, int position);
}
