/*
 * Provides a clickable compound view that shows a title, price, term, tag and per-month line. The
 * constructor inflates and attaches the layout and finds the five text views once. bind then fills
 * them through one setter per view. The setters differ in how they handle empty input: a blank
 * title is removed from layout, a blank per-month line keeps its space, an empty tag is removed,
 * and the term is always hidden.
 */
package com.ou.speedword.root.setting.member;

import android.view.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.regex.Pattern;

import strings.StringUtils;

public final class PriceButtonView extends FrameLayout {
    public final TextView titleView;
    public final TextView priceView;
    public final TextView termView;
    public final TextView tagView;
    public final TextView perMonthView;

    public PriceButtonView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Fills the five views in a fixed order. Each setter handles its own null or blank case.
     */
    public final void bind(String str, String str2, String str3, String str4, String str5) {
        setTitle(str);
        setPrice(str2);
        setTerm(str3);
        setTagText(str4);
        setPerMonth(str5);
    }

    public final void setPerMonth(CharSequence charSequence) {
        TextView textView = this.perMonthView;
        // Null input becomes "", so the blank check and setText never receive null.
        String obj = !(charSequence == null || charSequence.toString() == null) ? charSequence.toString() : "";
        if (!StringUtils.isBlank(obj)) {
            textView.setText(obj);
            textView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the view's space, so the layout does not shift when the per-month
            // text is missing.
            textView.setVisibility(View.INVISIBLE);
        }
    }

    public final void setPrice(CharSequence charSequence) {
        String str;
        TextView textView = this.priceView;
        if (charSequence == null || charSequence.toString() == null) {
            str = "";
        } else {
            str = charSequence.toString();
        }
        // Drops a trailing ".00" from the price
        Pattern compile = Pattern.compile("(\\.00)(?!\\d)");
        // Every ".00" not followed by another digit is removed. For example, "$4.00" becomes "$4",
        // while "$4.005" stays unchanged.
        String replaceAll = compile.matcher(str).replaceAll("");
        textView.setText(replaceAll);
    }

    public final void setTagText(CharSequence charSequence) {
        TextView textView = this.tagView;
        // Only null or zero length hides the tag. A string of spaces is still shown.
        if (charSequence == null || charSequence.length() == 0) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setText(charSequence);
        textView.setVisibility(View.VISIBLE);
    }

    public final void setTerm(CharSequence charSequence) {
        TextView textView = this.termView;
        textView.setText((charSequence == null || charSequence.toString() == null) ? "" : charSequence.toString());
        // The text is kept, but the view is hidden after every call.
        textView.setVisibility(View.GONE);
    }

    public final void setTitle(CharSequence charSequence) {
        String obj;
        TextView textView = this.titleView;
        if (charSequence == null || charSequence.toString() == null) {
            obj = "";
        } else {
            obj = charSequence.toString();
        }
        textView.setText(obj);
        // 0 is VISIBLE and 8 is GONE, so a blank title is removed from layout.
        textView.setVisibility(!StringUtils.isBlank(obj) ? 0 : 8);
    }

    public PriceButtonView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflates the layout and attaches it to this view. The findViewById calls below depend on
        // it being attached here.
        LayoutInflater.from(context).inflate(2131492939, this, true);
        this.titleView = findViewById(2131297207);
        this.priceView = findViewById(2131297203);
        this.termView = findViewById(2131297205);
        this.tagView = findViewById(2131297204);
        this.perMonthView = findViewById(2131297202);
        // Clickable and focusable make the whole view act as one button.
        setClickable(true);
        setFocusable(true);
    }
}
