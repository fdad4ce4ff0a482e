/*
 * Implements ShadowDrawable's rounded-rectangle hook by copying the given bounds into a RectF held
 * by this painter, then drawing it with the same x and y corner radius.
 */
package shadow;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Draws ShadowDrawable's rounded rectangles, reusing one rect for the drawing. */
public final class RoundRectPainter implements ShadowDrawable.RoundRectHelper {
    /**
     * Overwritten on every draw call rather than allocated each time.
     */
    private final RectF drawRect;

    public RoundRectPainter(RectF drawRect) {
        this.drawRect = drawRect;
    }

    @Override
    public void drawRoundRect(Canvas canvas, RectF bounds, float cornerRadius, Paint paint) {
        drawRect.set(bounds);
        canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, paint);
    }
}
