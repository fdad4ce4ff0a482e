package links;

import android.view.View;
import android.widget.PopupWindow;

import java.lang.ref.Reference;

/**
 * A popup shown next to an anchor view. When followAnchor is set, a pre-draw listener on the anchor
 * moves the popup by how far the anchor moved on screen, so the popup stays beside it.
 */
public final class ClickableSpanLink {
    public boolean followAnchor;
    public Reference<View> anchorRef;
    public boolean showing;
    public PopupWindow popup;
    /** Where the popup window is shown, in screen coordinates. */
    public int x;
    public int y;
    public final int[] currentLocation = new int[2];
    public int[] lastLocation;

    /** Moves the shown popup by dx, dy, keeping its size. */
    public void moveBy(int dx, int dy) {
        x += dx;
        y += dy;
        if (popup != null) {
            popup.update(x, y, -1, -1);
        }
    }
}
