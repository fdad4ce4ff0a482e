/*
 * Text view that can swap its text for a placeholder glyph in a separate font, shown dimmed on a
 * different background, and back again. setTextHideableOn snapshots the current text and attaches
 * or removes click handling; setTextHidden records the wanted state and updateState applies it.
 */
package com.ou.android.customui;

import androidx.core.content.res.ResourcesCompat;

import app.text.detect.CountryRegistry;

import view.ViewClickListener;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import ui.HideableTextViewListener;

public class HideableTextView extends TextView {
    public boolean hideableOn;
    public boolean hidden;
    public String hiddenText;
    public HideableTextViewListener listener;
    public CharSequence originalText;

    public HideableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.hideableOn = false;
        this.hidden = false;
    }

    public HideableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.hideableOn = false;
        this.hidden = false;
    }

    public void setHideableTextViewListener(HideableTextViewListener listener) {
        this.listener = listener;
    }

    public void setTextHideableOn(boolean hideOn) {
        this.hideableOn = hideOn;
        // The text is captured here, so text set after this call is replaced by this snapshot the
        // next time updateState runs.
        this.originalText = getText();
        this.hiddenText = "\ue677";
        if (this.hideableOn) {
            setOnClickListener(new ViewClickListener(13, this));
        } else {
            setOnClickListener(null);
        }
    }

    public void setTextHidden(boolean hidden) {
        this.hidden = hidden;
        updateState();
    }

    public final void updateState() {
        // The original appearance is restored unless hiding is enabled and the hidden flag is set;
        // before setTextHideableOn has run, originalText is still null.
        if (!this.hideableOn || !this.hidden) {
            setTypeface(Typeface.DEFAULT);
            setText(this.originalText);
            setBackgroundColor(CountryRegistry.resolveColor(getContext(), 2131034322));
            setAlpha(1.0f);
            return;
        }
        setTypeface(ResourcesCompat.getFont(getContext(), 2131230720));
        setText(this.hiddenText);
        setBackgroundColor(CountryRegistry.resolveColor(getContext(), 2131034324));
        setAlpha(0.5f);
    }
}
