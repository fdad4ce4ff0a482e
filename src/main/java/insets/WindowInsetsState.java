package insets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import app.review.InsetValues;

/** The window insets handed to an inset listener: the system-window insets of a WindowInsetsCompat. */
public final class WindowInsetsState {
    public final WindowInsetsCompat compat;
    public final Impl impl = new Impl();

    public WindowInsetsState(WindowInsetsCompat compat) {
        this.compat = compat;
    }

    public int getLeftInset() {
        return compat.getSystemWindowInsetLeft();
    }

    public int getTopInset() {
        return compat.getSystemWindowInsetTop();
    }

    public int getRightInset() {
        return compat.getSystemWindowInsetRight();
    }

    public int getBottomInset() {
        return compat.getSystemWindowInsetBottom();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsState && compat.equals(((WindowInsetsState) o).compat);
    }

    @Override
    public int hashCode() {
        return compat.hashCode();
    }

    /** What can be done with the insets as a whole. */
    public final class Impl {
        /** The same insets with the system-window insets used up. */
        public WindowInsetsState consume() {
            return new WindowInsetsState(compat.consumeSystemWindowInsets());
        }

        public InsetValues getInsetBounds() {
            Insets insets = compat.getSystemWindowInsets();
            return new InsetValues(insets.left, insets.top, insets.right, insets.bottom);
        }
    }
}
