// Stand-in for com.meetsl.scardview.SCardView (the SCardView library, a card view with adjustable
// shadows; not served here): a plain AndroidX CardView.
package com.meetsl.scardview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class SCardView extends CardView {
    /** The padding the card's shadow takes on each side, as its background last reported it. */
    public final Rect mShadowBounds = new Rect();

    public SCardView(Context context) {
        super(context);
    }

    public SCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
