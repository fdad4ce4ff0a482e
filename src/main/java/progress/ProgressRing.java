package progress;

import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The arc a ProgressDrawable draws: its colours (cycled once per turn), the trimmed part of the
 * circle (start and end as fractions of a turn), its rotation and stroke.
 */
public final class ProgressRing {
    public final RectF bounds = new RectF();
    public final Paint paint = new Paint();
    public int[] colors = {0xFF000000};
    public int colorIndex;
    public int color = 0xFF000000;
    public float startTrim;
    public float endTrim;
    public float rotation;
    /** The trim and rotation when the current turn began. */
    public float startingStartTrim;
    public float startingEndTrim;
    public float startingRotation;
    public float strokeWidth = 5f;

    public ProgressRing() {
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    public int nextColor() {
        return colors[(colorIndex + 1) % colors.length];
    }

    public void goToNextColor() {
        colorIndex = (colorIndex + 1) % colors.length;
        color = colors[colorIndex];
    }

    /** Remembers the current trim and rotation as the start of the next turn. */
    public void storeOriginals() {
        startingStartTrim = startTrim;
        startingEndTrim = endTrim;
        startingRotation = rotation;
    }
}
