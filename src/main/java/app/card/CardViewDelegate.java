package app.card;

import android.graphics.drawable.Drawable;
import android.view.View;

/** What a card's background drawable needs from its card view (as CardView's own delegate). */
public interface CardViewDelegate {
    Drawable getCardBackground();

    View getCardView();

    /** Sets the padding the shadow takes on each side. */
    void setShadowPadding(int left, int top, int right, int bottom);
}
