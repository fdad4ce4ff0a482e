package bounds;

import android.view.View;

/**
 * What a bounds check needs from a list's layout manager (as RecyclerView's package-private
 * ViewBoundsCheck.Callback): the padded parent edges, a child by index and a child's edges.
 */
public interface BoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
