package transition;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view put in an overlay to stand for child while a transition moves it. container is the parent
 * child is leaving: on the next pre-draw the held view transition on container is ended and both
 * references are dropped.
 */
public class OverlayHostView extends View {
    public ViewGroup container;
    public View child;

    public OverlayHostView(Context context) {
        super(context);
    }
}
