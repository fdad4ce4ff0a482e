package ui.chip;

import android.view.View;

/** Something built over a layout that hands out the layout's root view. */
public interface RootViewProvider {
    View getLayout();
}
