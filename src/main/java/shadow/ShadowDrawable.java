/*
 * Paints a card background. The card rect is the bounds inset by shadowSize at the sides and 1.5
 * times that at top and bottom. The rect is drawn once with the shadow paint, shifted down by
 * offset, and then with the card paint in place. Both drawings go through the static
 * layoutCallback, so it must be set before drawing or nothing appears. getPadding reports those
 * insets plus padding.
 */
package shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A card's background: a rounded rectangle over a shadow offset below it. */
public class ShadowDrawable extends Drawable {
    /** Draws a rounded rectangle; shared by every ShadowDrawable. */
    public interface RoundRectHelper {
        void drawRoundRect(Canvas canvas, RectF bounds, float cornerRadius, Paint paint);
    }

    /**
     * Shared by all instances; while it is null, draw computes the card rect but paints nothing.
     */
    public static RoundRectHelper layoutCallback;

    public float shadowSize;
    public float offset;
    public float padding;
    public float cornerRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final RectF cardBounds = new RectF();

    public ShadowDrawable(int color, int shadowColor, float cornerRadius, float shadowSize, float offset, float padding) {
        paint.setColor(color);
        shadowPaint.setColor(shadowColor);
        this.cornerRadius = cornerRadius;
        this.shadowSize = shadowSize;
        this.offset = offset;
        this.padding = padding;
    }

    /** The shadow takes shadowSize at the sides and half as much again above and below, plus padding. */
    @Override
    public boolean getPadding(Rect rect) {
        int horizontal = (int) Math.ceil(shadowSize + padding);
        // Example: shadowSize 4 and padding 2 give horizontal ceil(6) = 6 and vertical ceil(8) =
        // 8.
        int vertical = (int) Math.ceil(shadowSize * 1.5f + padding);
        rect.set(horizontal, vertical, horizontal, vertical);
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Example: bounds 0,0,100,60 with shadowSize 4 give the card rect 4,6,96,54.
        cardBounds.set(bounds.left + shadowSize, bounds.top + shadowSize * 1.5f,
                bounds.right - shadowSize, bounds.bottom - shadowSize * 1.5f);
        if (layoutCallback == null) {
            return;
        }
        // save and restore limit the translate to the shadow, so the card paint then draws at the
        // unshifted rect.
        canvas.save();
        canvas.translate(0f, offset);
        layoutCallback.drawRoundRect(canvas, cardBounds, cornerRadius, shadowPaint);
        canvas.restore();
        layoutCallback.drawRoundRect(canvas, cardBounds, cornerRadius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha goes to both paints, while the colour filter below goes only to the card paint.
        paint.setAlpha(alpha);
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
