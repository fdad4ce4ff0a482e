/*
 * Handles the result of an asynchronous font load for chip text. For kind 0 a loaded font makes
 * the Chip re-set its text and request layout and redraw; for other kinds the TextDrawableHelper's
 * text width is marked stale and its delegate, if any, is told the text size changed.
 */
package ui.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipInternals;
import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * One callback type for two targets chosen by kind. Kind 0 expects a Chip; any other kind expects
 * a TextDrawableHelper. A target of the wrong type fails its cast.
 */
public final class ChipCallback extends TextAppearanceFontCallback {
    public final int kind;
    public final Object target;

    public ChipCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        switch (this.kind) {
            case 0:
                // A failed load leaves a Chip as it is.
                break;
            default:
                TextDrawableHelper textHelper = (TextDrawableHelper) this.target;
                textHelper.setTextWidthDirty(true);
                TextDrawableHelper.TextDrawableDelegate delegate = ChipInternals.textDelegate(textHelper);
                if (delegate != null) {
                    delegate.onTextSizeChange();
                }
                break;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipDrawable content = (ChipDrawable) chip.getChipDrawable();
                // Re-setting the text, the drawable's when it should draw text and the chip's own
                // otherwise, together with requestLayout and invalidate, makes size and drawing
                // pick up the new typeface.
                chip.setText(ChipInternals.shouldDrawText(content) ? content.getText() : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                // z is the font-resolved-synchronously flag of TextAppearanceFontCallback; only a
                // font that arrived later marks the width stale and notifies the delegate.
                if (!z) {
                    TextDrawableHelper textHelper = (TextDrawableHelper) this.target;
                    textHelper.setTextWidthDirty(true);
                    TextDrawableHelper.TextDrawableDelegate delegate = ChipInternals.textDelegate(textHelper);
                    if (delegate != null) {
                        delegate.onTextSizeChange();
                    }
                }
                break;
        }
    }
}
