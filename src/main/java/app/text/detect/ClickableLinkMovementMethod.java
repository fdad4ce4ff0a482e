/*
 * Handles touches on a TextView so that a ClickableSpan under the finger gets a short pressed
 * highlight and a click on release. Touches away from links fall back to plain Touch scrolling.
 * The highlight is a flag on WordLinkSpan that this code sets and clears, each time followed by
 * invalidate so the view redraws.
 */
package app.text.detect;

import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;


public final class ClickableLinkMovementMethod extends LinkMovementMethod {

   @Override
   public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent inputEvent) {
      switch (inputEvent.getAction()) {
         // Cases 0 to 3 are MotionEvent ACTION_DOWN, ACTION_UP, ACTION_MOVE and ACTION_CANCEL; any
         // other action goes straight to Touch.
         case 0:
         case 1:
         case 2:
         case 3:
            int x = (int) inputEvent.getX();
            int y = (int) inputEvent.getY();
            // View coordinates become layout coordinates by removing padding and adding scroll,
            // e.g. x 120 with left padding 16 and scrollX 40 gives 144.
            int x2 = x - textView.getTotalPaddingLeft();
            int y2 = y - textView.getTotalPaddingTop();
            int x3 = x2 + textView.getScrollX();
            int y3 = y2 + textView.getScrollY();
            Layout layout = textView.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y3), x3);
            ClickableSpan[] clickableSpanArr = spannable.getSpans(offset, offset, ClickableSpan.class);
            // With no span at the offset, Touch still scrolls, but returning false reports the
            // event as not handled here.
            if (clickableSpanArr.length == 0) {
               Touch.onTouchEvent(textView, spannable, inputEvent);
               return false;
            }
            // When spans overlap, the last one wins. Every span here must be a WordLinkSpan,
            // or the cast throws.
            int action = inputEvent.getAction();
            if (action == 0) {
               // Show the touched link as pressed
               WordLinkSpan clickableSpanLink = (WordLinkSpan) clickableSpanArr[clickableSpanArr.length - 1];
               clickableSpanLink.highlighted = true;
               textView.invalidate();
               WordLinkSpan clickableSpanLink2 = (WordLinkSpan) clickableSpanArr[clickableSpanArr.length - 1];
               // The Handler runs on the calling thread's looper, and after 500 ms the highlight
               // is cleared even if the finger is still down.
               new Handler().postDelayed(() -> { clickableSpanLink2.highlighted = false; textView.invalidate(); }, (long) 500.0f);
            }
            if (inputEvent.getAction() == 1) {
               clickableSpanArr[clickableSpanArr.length - 1].onClick(textView);
            }
            // A move clears the highlight at once, so dragging shows no pressed state; an up
            // clears it just after the click.
            if (inputEvent.getAction() == 3 || inputEvent.getAction() == 2 || inputEvent.getAction() == 1) {
               WordLinkSpan clickableSpanLink3 = (WordLinkSpan) clickableSpanArr[clickableSpanArr.length - 1];
               clickableSpanLink3.highlighted = false;
               textView.invalidate();
            }
            return true;
         default:
            return Touch.onTouchEvent(textView, spannable, inputEvent);
      }
   }

   public static ClickableLinkMovementMethod instance;

}
