package progress;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An indeterminate circular progress indicator: an arc that grows, shrinks and turns, changing
 * colour once per turn. The animation drives it through updateRing and applyProgress.
 */
public final class ProgressDrawable extends Drawable {
    /** Fraction of a turn at which the arc stops growing and starts shrinking. */
    private static final float SHRINK_OFFSET = 0.5f;
    /** Fraction of a turn over which the colour blends into the next one. */
    private static final float COLOR_CHANGE_OFFSET = 0.75f;
    private static final float MAX_PROGRESS_ARC = 0.8f;
    private static final float MIN_PROGRESS_ARC = 0.01f;

    public final ProgressRing ring;
    private float rotationCount;

    public ProgressDrawable(ProgressRing ring) {
        this.ring = ring;
    }

    /** Blends the ring's colour towards the next one in the last quarter of a turn. */
    public static void updateRing(float fraction, ProgressRing ring) {
        if (fraction > COLOR_CHANGE_OFFSET) {
            float t = (fraction - COLOR_CHANGE_OFFSET) / (1f - COLOR_CHANGE_OFFSET);
            ring.color = blend(t, ring.colors[ring.colorIndex], ring.nextColor());
        } else {
            ring.color = ring.colors[ring.colorIndex];
        }
    }

    private static int blend(float fraction, int start, int end) {
        int a = (start >>> 24) + (int) (fraction * ((end >>> 24) - (start >>> 24)));
        int r = ((start >> 16) & 0xff) + (int) (fraction * (((end >> 16) & 0xff) - ((start >> 16) & 0xff)));
        int g = ((start >> 8) & 0xff) + (int) (fraction * (((end >> 8) & 0xff) - ((start >> 8) & 0xff)));
        int b = (start & 0xff) + (int) (fraction * ((end & 0xff) - (start & 0xff)));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Moves the arc to fraction of the current turn: the end grows in the first half, the start
     * follows in the second half, and the whole ring turns. lastFrame is true for the final frame
     * of a finishing animation, which leaves the arc as it is.
     */
    public void applyProgress(float fraction, ProgressRing ring, boolean lastFrame) {
        if (lastFrame) {
            return;
        }
        float startingRotation = ring.startingRotation;
        float startTrim;
        float endTrim;
        if (fraction < SHRINK_OFFSET) {
            float t = fraction / SHRINK_OFFSET;
            startTrim = ring.startingStartTrim;
            endTrim = startTrim + ((MAX_PROGRESS_ARC - MIN_PROGRESS_ARC) * t + MIN_PROGRESS_ARC);
        } else {
            float t = (fraction - SHRINK_OFFSET) / (1f - SHRINK_OFFSET);
            endTrim = ring.startingStartTrim + (MAX_PROGRESS_ARC - MIN_PROGRESS_ARC);
            startTrim = endTrim - ((MAX_PROGRESS_ARC - MIN_PROGRESS_ARC) * (1f - t) + MIN_PROGRESS_ARC);
        }
        ring.startTrim = startTrim;
        ring.endTrim = endTrim;
        ring.rotation = startingRotation + 0.2f * fraction;
        setRotation((216f * (fraction + rotationCount)));
    }

    private void setRotation(float degrees) {
        rotationCount = degrees / 216f - (float) Math.floor(degrees / 216f / 5f) * 5f;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float inset = ring.strokeWidth / 2f;
        ring.bounds.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        float startAngle = (ring.startTrim + ring.rotation) * 360f;
        float sweepAngle = (ring.endTrim - ring.startTrim) * 360f;
        ring.paint.setColor(ring.color);
        ring.paint.setStrokeWidth(ring.strokeWidth);
        canvas.drawArc(ring.bounds, startAngle, sweepAngle, false, ring.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        ring.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ring.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
