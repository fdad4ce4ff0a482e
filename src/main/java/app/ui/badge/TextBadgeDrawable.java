/*
 * Draws a badge as a Material shape with a marker-style bottom edge and centred text.
 * computeOffsetX compares the drawable's bounds with anchorBounds and gives a horizontal shift.
 * draw moves the body by that shift, and the bottom edge built in onBoundsChange moves its marker
 * the opposite way, clamped to the width, so the point stays put. The intrinsic size comes from
 * the text paint's size, the text width, the padding and the minimum sizes.
 */
package app.ui.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.resources.TextAppearance;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MarkerEdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.OffsetEdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class TextBadgeDrawable extends MaterialShapeDrawable implements TextDrawableHelper.TextDrawableDelegate {
    public final Context context;
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public int horizontalPadding;
    public int minHeight;
    public int minWidth;
    public int offsetEnd;
    public int offsetStart;
    public float pivotY = 0.5f;
    public float scaleY = 1f;
    /**
     * Owns the text paint. Its callback onTextSizeChange reaches this drawable.
     */
    public final TextDrawableHelper textState = new TextDrawableHelper(this);
    public CharSequence text;
    public final View.OnLayoutChangeListener cacheHelper = new AnchorBoundsListener(this);
    /**
     * Compared with getBounds in computeOffsetX. While it stays empty, the shift depends only on
     * the bounds and the two offsets.
     */
    public final Rect anchorBounds = new Rect();
    public float scaleX = 1f;
    public int diagonalSize;
    public float alpha = 1f;

    public TextBadgeDrawable(Context context, int styleRes) {
        super(context, (AttributeSet) null, 0, styleRes);
        this.context = context;
        TextPaint textPaint = this.textState.getTextPaint();
        // Sets the display density so text sizes in scaled units are measured correctly.
        textPaint.density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    // Horizontal shift that keeps the drawable inside the anchor bounds.
    public final float computeOffsetX() {
        Rect rect = this.anchorBounds;
        int offset;
        // Overflow on the right wins. Example: anchor right 100, bounds right 110, both offsets 0
        // gives -10, a shift of 10 pixels to the left.
        if (rect.right - getBounds().right - this.offsetEnd - this.offsetStart < 0) {
            offset = rect.right - getBounds().right - this.offsetEnd - this.offsetStart;
        } else {
            // Otherwise a positive gap on the left gives a shift to the right. Example: anchor
            // left 20 and bounds left 10 give 10.
            if (rect.left - getBounds().left - this.offsetEnd + this.offsetStart <= 0) {
                return 0.0f;
            }
            offset = rect.left - getBounds().left - this.offsetEnd + this.offsetStart;
        }
        return (float) offset;
    }

    public final EdgeTreatment createShapeModel() {
        // Negated so that the marker moves against the body's shift.
        float shift = -computeOffsetX();
        // Half of the width left after the marker's diagonal. Example: width 100 and diagonalSize
        // 10 give (100 - 14.14) / 2 ≈ 42.93, so the shift is clamped to ±42.93.
        float maxShift = (float) (((double) getBounds().width()) - (Math.sqrt(2.0d) * ((double) this.diagonalSize))) / 2.0f;
        float coerceAtMost = Math.min(Math.max(shift, -maxShift), maxShift);
        return new OffsetEdgeTreatment(new MarkerEdgeTreatment(this.diagonalSize), coerceAtMost);
    }

    @Override
    public final void draw(Canvas canvas) {
        // save and restore keep the scale and translation from leaking into later drawing on the
        // same canvas.
        canvas.save();
        float computeOffsetX = computeOffsetX();
        // Equals diagonalSize × (1 - √2). Example: 10 gives about -4.14, which lifts the drawing
        // by that amount.
        float sqrt = (float) (-((Math.sqrt(2.0d) * ((double) this.diagonalSize)) - ((double) this.diagonalSize)));
        // Scales about the horizontal centre and a point pivotY of the way down. The default 0.5
        // is the centre.
        canvas.scale(this.scaleX, this.scaleY, getBounds().left + (getBounds().width() * 0.5f), getBounds().top + (getBounds().height() * this.pivotY));
        canvas.translate(computeOffsetX, sqrt);
        super.draw(canvas);
        if (this.text != null) {
            Rect bounds = getBounds();
            float centerY = bounds.centerY();
            TextDrawableHelper helper = this.textState;
            helper.getTextPaint().getFontMetrics(this.fontMetrics);
            Paint.FontMetrics metrics = this.fontMetrics;
            // ascent is negative, so this puts the text's visual middle on centerY. Example:
            // ascent -20 and descent 5 give centerY + 7.5.
            int baseline = (int) (centerY - ((metrics.descent + metrics.ascent) / 2.0f));
            TextAppearance appearance = helper.getTextAppearance();
            // The paint's state and alpha are refreshed only when a text appearance is set.
            // Otherwise the paint is used as it is.
            if (appearance != null) {
                helper.getTextPaint().drawableState = getState();
                helper.updateTextPaintDrawState(this.context);
                // alpha 1 becomes 255, fully opaque.
                helper.getTextPaint().setAlpha((int) (this.alpha * 255.0f));
            }
            canvas.drawText(this.text, 0, this.text.length(), (float) bounds.centerX(), (float) baseline, helper.getTextPaint());
        }
        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        // At least the text size. Example: text size 24 with minHeight 32 gives 32.
        return (int) Math.max(this.textState.getTextPaint().getTextSize(), (float) this.minHeight);
    }

    @Override
    public final int getIntrinsicWidth() {
        float padding = (float) (this.horizontalPadding * 2);
        CharSequence charSequence = this.text;
        // Padding on both sides plus the text width, floored at minWidth. Example: padding 8 and
        // text width 30 give 46.
        return (int) Math.max(padding + (charSequence == null ? 0.0f : this.textState.getTextWidth(charSequence.toString())), (float) this.minWidth);
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        ShapeAppearanceModel.Builder builder = getShapeAppearanceModel().toBuilder();
        // The clamp in createShapeModel depends on the width, so the bottom edge is rebuilt on
        // every bounds change.
        builder.setBottomEdge(createShapeModel());
        setShapeAppearanceModel(builder.build());
    }

    @Override
    public final void onTextSizeChange() {
        // A new text size changes the intrinsic size, so the badge is redrawn.
        invalidateSelf();
    }

    @Override
    public final boolean onStateChange(int[] state) {
        return super.onStateChange(state);
    }
}
