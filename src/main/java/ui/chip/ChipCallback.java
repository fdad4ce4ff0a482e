package ui.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.r_2;
import com.google.android.material.internal.s_2;

import app.ui.util.SlideOverlayHelper;

/**
 * One callback type for two targets chosen by kind. Kind 0 expects a Chip; any other kind expects
 * an s_2. A target of the wrong type fails its cast.
 */
public final class ChipCallback extends SlideOverlayHelper {
    public final int kind;
    public final Object target;

    public ChipCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.ui.util.SlideOverlayHelper
    public final void onSlideChanged(int i) {
        // Kind 0 ignores slide changes.
        switch (this.kind) {
            case 0:
                break;
            default:
                s_2 textHelper = (s_2) this.target;
                // Sets d, then notifies the delegate taken from e. That lookup can return null, so
                // the delegate is checked before use.
                textHelper.d = true;
                r_2 delegate = (r_2) textHelper.e.get();
                if (delegate != null) {
                    delegate.a();
                }
                break;
        }
    }

    @Override // app.ui.util.SlideOverlayHelper
    public final void setTypefaceStyle(Typeface typeface, boolean z) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipContent content = chip.d;
                // Re-sets the text, keeping the content's own text when showOwnText is set, and
                // then requests layout and a redraw.
                chip.setText(content.showOwnText ? content.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                // For non-zero kinds, this only acts when z is false.
                if (!z) {
                    s_2 textHelper = (s_2) this.target;
                    textHelper.d = true;
                    r_2 delegate = (r_2) textHelper.e.get();
                    if (delegate != null) {
                        delegate.a();
                    }
                }
                break;
        }
    }
}
