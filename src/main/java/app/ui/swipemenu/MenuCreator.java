package app.ui.swipemenu;

import H1.b_2;

public interface MenuCreator {
    /**
     * Fills swipeMenu for one row; position already excludes header rows.
     */
    void createMenu(b_2 swipeMenu, int position);
}
