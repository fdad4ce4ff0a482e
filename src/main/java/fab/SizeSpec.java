package fab;

import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** The size and padding an extended floating action button takes in one of its states. */
public interface SizeSpec {
    int getCollapsedSize2();

    int getExpandedSize();

    int getMinimumPadding();

    int getCollapsedPadding2();

    ViewGroup.LayoutParams createLayoutParams();

    /** The side of the shrunk (icon only) button: the icon and the smaller of its start and end padding on both sides. */
    static int collapsedSize(ExtendedFloatingActionButton button) {
        return Math.min(ViewCompat.getPaddingStart(button), ViewCompat.getPaddingEnd(button)) * 2 + button.getIconSize();
    }

    /** The padding around the icon of the shrunk button. */
    static int collapsedPadding(ExtendedFloatingActionButton button) {
        return (collapsedSize(button) - button.getIconSize()) / 2;
    }
}
