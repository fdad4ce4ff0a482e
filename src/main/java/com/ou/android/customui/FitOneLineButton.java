/*
 * Button that shrinks its text in small steps whenever its frame is set, until the text measures
 * no wider than the layout's width on a single line. Each attempt starts from originalSize,
 * captured once from the paint or recorded by the overridden setTextSize methods, so later fits
 * start again from the requested size rather than from a size already shrunk. The reduced size is
 * applied through the superclass setTextSize, which bypasses the overrides and leaves originalSize
 * untouched.
 */
package com.ou.android.customui;

import android.content.Context;
import android.content.res.Resources;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

public class FitOneLineButton extends AppCompatButton {
    /**
     * Requested text size in pixels; 0 or less means it has not been captured yet.
     */
    public float originalSize = 0.0f;
    /**
     * Pixel amount taken off the size on each shrink step.
     */
    public float resizeValue = 0.05f;

    public FitOneLineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitOneLineButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void setOriginalSize(float orign) {
        this.originalSize = orign;
    }

    public void setResizeValue(float v) {
        this.resizeValue = v;
    }

    public float getResizeValue() {
        return this.resizeValue;
    }

    public void setAutoResize(boolean autoResize) {
    }

    // Shrinks the text size step by step until the text fits on one line.
    @Override
    public final boolean setFrame(int left, int top, int right, int bottom) {
        if (getLayout() != null) {
            Layout layout = getLayout();
            Resources resources = getContext().getResources();
            if (this.originalSize <= 0.0f) {
                // Unit 0 is COMPLEX_UNIT_PX, so the paint's current pixel size is stored
                // unchanged.
                setOriginalSize(TypedValue.applyDimension(0, layout.getPaint().getTextSize(), resources.getDisplayMetrics()));
            }
            float startSize = this.originalSize;
            CharSequence text = getText();
            float width = layout.getWidth();
            layout.getPaint().setTextSize(startSize);
            float size = startSize;
            while (true) {
                if (size > 0.1f) {
                    // The paint's size is set before the step is subtracted, so measurement trails
                    // size by one step. Example with start 20 and step 0.05: fails at 20, fails
                    // again at 20 while size becomes 19.9, fits at 19.95, and 19.9 is applied.
                    if (!(Layout.getDesiredWidth(text, layout.getPaint()) <= width)) {
                        layout.getPaint().setTextSize(size);
                        size -= this.resizeValue;
                        continue;
                    }
                } else {
                    // If the size falls to 0.1 without fitting, it is reset to the start and
                    // nothing is applied.
                    size = startSize;
                }
                if (startSize != size) {
                    super.setTextSize(0, size);
                }
                break;
            }
        }
        return super.setFrame(left, top, right, bottom);
    }

    @Override
    public final void setTextSize(int unit, float size) {
        originalSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        super.setTextSize(unit, size);
    }

    @Override
    public void setTextSize(float size) {
        // Unit 2 is COMPLEX_UNIT_SP, matching the single-argument setTextSize, so both overloads
        // keep originalSize in pixels.
        originalSize = TypedValue.applyDimension(2, size, getResources().getDisplayMetrics());
        super.setTextSize(size);
    }
}
