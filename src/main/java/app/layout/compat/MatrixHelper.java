package app.layout.compat;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class MatrixHelper {

    public static final ThreadLocal<Matrix> localMatrix = new ThreadLocal<>();
    public static final ThreadLocal<float[]> localPoints = new ThreadLocal<>();

    /**
     * Pre-multiplies {@code out} with the transforms of {@code descendant} and its
     * ancestors below {@code layout}, so that it maps the descendant's coordinates
     * into the layout's.
     */
    public static void accumulateMatrixToAncestor(CoordinatorLayout layout, View descendant, Matrix out) {
        // Recurses up to the child of layout first, so the pre-multiplies map a point in this
        // order: the view's own matrix, its offset, the parent's scroll, then the parent's own
        // terms. out is never reset.
        final ViewParent parent = descendant.getParent();
        if (parent instanceof View && parent != layout) {
            final View p = (View) parent;
            accumulateMatrixToAncestor(layout, p, out);
            out.preTranslate(-p.getScrollX(), -p.getScrollY());
        }
        // Example with identity matrices: a child at left 10 in a parent at left 50 scrolled by 20
        // maps x 0 to 10 - 20 + 50 = 40.
        out.preTranslate(descendant.getLeft(), descendant.getTop());

        if (!descendant.getMatrix().isIdentity()) {
            out.preConcat(descendant.getMatrix());
        }
    }

}
