package ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Claims scrolls that move more horizontally than vertically. Equal deltas and vertical-dominant
 * scrolls go to the base listener.
 */
public final class HorizontalScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

    /* Override onScroll to handle scrolling gestures */
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float currentX;
        float currentY;

        // Calculate the absolute values of the deltas
        currentX = Math.abs(distanceX);
        currentY = Math.abs(distanceY);

        // Basic check: return true if the horizontal scroll is greater
        if (currentX > currentY) {
            // Consume the event when horizontal scroll dominates
            return true;
        } else {
            // Defer to the base class implementation
            boolean result = super.onScroll(e1, e2, distanceX, distanceY);
            return result;
        }
    }
}
