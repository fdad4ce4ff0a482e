package com.zigis.materialtextfield;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for the materialtextfield library's MaterialTextField (com.zigis), which no registry serves
 * here: an EditText that draws its own underline, thin in the inactive colour and thicker in the active
 * colour while it has the focus.
 */
public class MaterialTextField extends EditText {
    private final Paint underline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int activeUnderlineColor = 0xFF3D8BFF;
    private int inactiveUnderlineColor = 0xFFBDBDBD;

    public MaterialTextField(Context context) {
        this(context, null);
    }

    public MaterialTextField(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MaterialTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackground(null);
    }

    public void setActiveUnderlineColor(int color) {
        this.activeUnderlineColor = color;
        invalidate();
    }

    public int getActiveUnderlineColor() {
        return this.activeUnderlineColor;
    }

    public void setInactiveUnderlineColor(int color) {
        this.inactiveUnderlineColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float height = (isFocused() ? 2f : 1f) * density;
        underline.setColor(isFocused() ? activeUnderlineColor : inactiveUnderlineColor);
        float bottom = getHeight() + getScrollY();
        canvas.drawRect(getScrollX(), bottom - height, getScrollX() + getWidth(), bottom, underline);
    }
}
