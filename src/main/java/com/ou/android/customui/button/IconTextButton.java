package com.ou.android.customui.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A button made of an icon and a text side by side. The icon comes from android:src and the text
 * from android:text. A click listener is set on the icon and the text as well, so a click on
 * either reaches it with this button as the clicked view's parent; the selected state is the
 * button's own and is passed down to both children.
 */
public class IconTextButton extends LinearLayout {
    private final ImageView iconView;
    private final TextView textView;

    public IconTextButton(Context context) {
        this(context, null);
    }

    public IconTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        textView = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.src, android.R.attr.text});
        CharSequence text = a.getText(1);
        Drawable icon = a.getDrawable(0);
        a.recycle();
        if (icon != null) {
            iconView.setImageDrawable(icon);
        } else {
            iconView.setVisibility(GONE);
        }
        textView.setText(text);
        textView.setDuplicateParentStateEnabled(true);
        iconView.setDuplicateParentStateEnabled(true);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getTextView() {
        return textView;
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /** Colours the icon and the text. */
    public void setTintColor(int color) {
        iconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        textView.setTextColor(color);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        iconView.setOnClickListener(listener);
        textView.setOnClickListener(listener);
    }
}
