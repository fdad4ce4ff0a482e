/*
 * Text view that reduces its text size in fixed steps each time its frame is set, until the text's
 * measured width fits the layout width on one line. originalSize is the size every attempt
 * restarts from; it is taken once from the paint, or recorded by the overridden setTextSize
 * methods, so earlier shrinking never lowers the next starting point. The shrunken size goes
 * through the superclass setTextSize, skipping the overrides so originalSize stays as requested.
 */
package com.ou.android.customui;

import android.content.Context;
import android.content.res.Resources;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class FitOneLineTextView extends AppCompatTextView {
    /**
     * Requested size in pixels; a value of 0 or below means none has been captured.
     */
    public float originalSize = 0.0f;
    /**
     * Pixels removed from the size per step.
     */
    public float resizeValue = 0.05f;

    public FitOneLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitOneLineTextView(Context context, AttributeSet attrs, int defStyle) {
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
                // Unit 0 means pixels, so the paint's size is stored as it is.
                setOriginalSize(TypedValue.applyDimension(0, layout.getPaint().getTextSize(), resources.getDisplayMetrics()));
            }
            float startSize = this.originalSize;
            CharSequence text = getText();
            float width = layout.getWidth();
            layout.getPaint().setTextSize(startSize);
            float size = startSize;
            while (true) {
                if (size > 0.1f) {
                    // Because the paint takes the size before the step is subtracted, each
                    // measurement uses the previous size. Example with start 12 and step 0.05: 12
                    // fails, 12 fails again as size becomes 11.9, 11.95 fits, and 11.9 is applied.
                    if (!(Layout.getDesiredWidth(text, layout.getPaint()) <= width)) {
                        layout.getPaint().setTextSize(size);
                        size -= this.resizeValue;
                        continue;
                    }
                } else {
                    // When the size reaches 0.1 or less without fitting, it returns to the start
                    // and the text size is left as it was.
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
        this.originalSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        super.setTextSize(unit, size);
    }

    @Override
    public void setTextSize(float size) {
        // Unit 2 means sp, the unit the single-argument setTextSize uses, so the stored value is
        // in pixels for both overloads.
        this.originalSize = TypedValue.applyDimension(2, size, getResources().getDisplayMetrics());
        super.setTextSize(size);
    }
}
